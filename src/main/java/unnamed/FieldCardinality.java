/*
 * Four kinds of field cardinality, each given a list flag.
 */
package unnamed;

public enum FieldCardinality {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    FieldCardinality(boolean isList) {
    }
}

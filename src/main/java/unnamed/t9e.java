/*
 * Holds a single a62 in a public final field; vci has the same shape.
 */
package unnamed;

public class t9e {
    public final a62 a62;

    public t9e(a62 a62) {
        this.a62 = a62;
    }
}

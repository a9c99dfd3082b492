/*
 * Five counter kinds with codes 0 to 4 in declaration order; allTypes builds a new array of them
 * in that order on each call.
 */
package unnamed;

public enum DexCountType {

    DEX_FILES(0L),

    EXTRA_DESCRIPTORS(1L),

    CLASSES(2L),

    METHODS(3L),

    AGGREGATION_COUNT(4L);

    DexCountType(long value) {
        this.value = value;
    }

    public final long value;


    public static DexCountType[] allTypes() {
        return new DexCountType[] { DEX_FILES, EXTRA_DESCRIPTORS, CLASSES, METHODS, AGGREGATION_COUNT };
    }


    public long getValue() {
        return value;
    }
}

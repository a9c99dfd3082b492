package unnamed;

import java.util.Arrays;

public final class ValueCombiner {
    private ValueCombiner() {}

    /** The bytes of the block that the spec selects. */
    public static Object combine(DataBlock block, DataSpec spec) {
        return Arrays.copyOfRange(block.data, spec.offset, spec.offset + spec.length);
    }
}

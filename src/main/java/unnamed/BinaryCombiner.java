/*
 * Adapts ValueCombiner.combine to a two-argument function, casting the arguments to DataBlock and
 * DataSpec.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public class BinaryCombiner implements Function2 {
    public static final BinaryCombiner instance = new BinaryCombiner();

    @Override
    public Object invoke(Object o1, Object o2) {
        return ValueCombiner.combine((DataBlock) o1, (DataSpec) o2);
    }
}

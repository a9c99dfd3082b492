/*
 * Returns the current ValueSource value as a boxed Integer.
 */
package unnamed;

import java.util.List;

public final class IntValueSupplier implements ValueSupplier {
    public static final IntValueSupplier INSTANCE = new IntValueSupplier();

    @Override
    public final Object get() {
        List list = FlagList.entries;
        // The int cast narrows whatever numeric type currentValue returns before boxing.
        return Integer.valueOf((int) ValueSource.currentValue());
    }
}

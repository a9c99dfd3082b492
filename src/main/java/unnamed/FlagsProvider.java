/*
 * Serves FlagValues from a single shared instance whose supplier is wrapped by
 * SupplierUtils.memoize; the static flag accessors all read through INSTANCE.
 */
package unnamed;

import org.checkerframework.dataflow.qual.SideEffectFree;

public final class FlagsProvider implements ValueSupplier {
    public static final FlagsProvider INSTANCE = new FlagsProvider();
    public final ValueSupplier provider = SupplierUtils.memoize(new FlagValuesSupplier());

    @Override
    public final FlagValues get() {
        // The cast is needed because provider is typed only as ValueSupplier.
        return (FlagValues) provider.get();
    }

    @SideEffectFree
    public static boolean isFlagOne() {
        return INSTANCE.get().flagOne();
    }

    @SideEffectFree
    public static boolean isFlagTwo() {
        return INSTANCE.get().flagTwo();
    }
}

/*
 * Exposes flag values through one shared INSTANCE: each get() asks provider, a FlagValuesSupplier
 * wrapped by SupplierUtils.memoize, and isEnabled() forwards to the FlagValues that INSTANCE.get()
 * returns.
 */
package unnamed;

import org.checkerframework.dataflow.qual.SideEffectFree;

/**
 * Singleton provider. get() casts whatever the memoized FlagValuesSupplier returns to
 * FlagValues.
 */
public final class ConfigHolder implements ValueSupplier {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final ValueSupplier provider = SupplierUtils.memoize(new FlagValuesSupplier());

    @Override
    public final FlagValues get() {
        return (FlagValues) this.provider.get();
    }

    @SideEffectFree
    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }
}

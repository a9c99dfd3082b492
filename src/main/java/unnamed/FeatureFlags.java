/*
 * Exposes flag values through one shared INSTANCE. It wraps FlagValuesSupplier with
 * SupplierUtils.memoize, and get casts whatever that wrapper returns to FlagValues.
 */
package unnamed;

import org.checkerframework.dataflow.qual.SideEffectFree;

public final class FeatureFlags implements ValueSupplier {

    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public final ValueSupplier provider = SupplierUtils.memoize(new FlagValuesSupplier());

    @SideEffectFree
    public static boolean isFeatureEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @SideEffectFree
    public static boolean isCardErrorMappingEnabled() {
        return INSTANCE.get().isCardErrorMappingEnabled();
    }

    @Override
    public final FlagValues get() {
        return (FlagValues) this.provider.get();
    }
}

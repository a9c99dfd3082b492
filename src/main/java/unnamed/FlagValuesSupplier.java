package unnamed;

/** Reads the current feature flag values; FeatureFlags memoizes it, so it is read once. */
public final class FlagValuesSupplier implements ValueSupplier {

    @Override
    public FlagValues get() {
        throw new UnsupportedOperationException("feature flag values come with the feature flags job");
    }
}

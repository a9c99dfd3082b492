package unnamed;

/**
 * The feature flag values, as the terminal's settings keep them (off until stored); FeatureFlags
 * memoizes the values, which read the settings at each call.
 */
public final class FlagValuesSupplier implements ValueSupplier {

    @Override
    public FlagValues get() {
        return new FlagValues(new SettingsStore());
    }
}

package unnamed;

/**
 * Reads the current feature flag values, as the terminal's settings keep them (off until stored);
 * FeatureFlags memoizes it, so it is read once.
 */
public final class FlagValuesSupplier implements ValueSupplier {

    @Override
    public FlagValues get() {
        SettingsStore settings = new SettingsStore();
        return new FlagValues(settings.isFeatureEnabled(),
            settings.getBooleanValue("cardErrorMappingEnabled", false));
    }
}

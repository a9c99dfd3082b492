package unnamed;

/** The app's feature flags, as FeatureFlags hands them out: read from the settings at each call. */
public final class FlagValues {
    private final SettingsStore settings;

    public FlagValues(SettingsStore settings) {
        this.settings = settings;
    }

    /** The flag that FeatureFlags.isFeatureEnabled reads. */
    public boolean isEnabled() {
        return settings.isFeatureEnabled();
    }

    /** Whether card errors are mapped to the app's own error codes. */
    public boolean isCardErrorMappingEnabled() {
        return settings.getBooleanValue("cardErrorMappingEnabled", false);
    }

    /** The first of the two flags FlagsProvider reads (off until stored). */
    public boolean flagOne() {
        return settings.getBooleanValue("flagOne", false);
    }

    /** The second of the two flags FlagsProvider reads (off until stored). */
    public boolean flagTwo() {
        return settings.getBooleanValue("flagTwo", false);
    }
}

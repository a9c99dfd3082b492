package unnamed;

/** One read of the app's feature flags, as FeatureFlags hands it out. */
public final class FlagValues {
    private final boolean enabled;
    private final boolean cardErrorMappingEnabled;

    public FlagValues(boolean enabled, boolean cardErrorMappingEnabled) {
        this.enabled = enabled;
        this.cardErrorMappingEnabled = cardErrorMappingEnabled;
    }

    /** The flag that FeatureFlags.isFeatureEnabled reads. */
    public boolean isEnabled() {
        return enabled;
    }

    /** Whether card errors are mapped to the app's own error codes. */
    public boolean isCardErrorMappingEnabled() {
        return cardErrorMappingEnabled;
    }
}

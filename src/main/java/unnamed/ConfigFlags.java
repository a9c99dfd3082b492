package unnamed;

/**
 * The app's flag switches as BaseNavigationActivity reads them: getInstance gives the current read
 * of the feature flags (FeatureFlags), whose isEnabled decides whether an inter-app start opens
 * the payments screen.
 */
public final class ConfigFlags {
    private ConfigFlags() {
    }

    public static FlagValues getInstance() {
        return FeatureFlags.INSTANCE.get();
    }
}

package unnamed;

/** Hands the settings menu the app's configuration. */
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public AppConfiguration getConfiguration() {
        return new AppConfiguration(new SettingsStore());
    }
}

package unnamed;

/** The core configuration: one instance for the process. */
public final class CoreConfig {
    private static final CoreConfig INSTANCE = new CoreConfig();

    private CoreConfig() {
    }

    public static CoreConfig get() {
        return INSTANCE;
    }
}

package unnamed;

/** The device platform's capability set, initialised once when the platform is supported. */
public final class DeviceCapabilities {
    private static volatile boolean initialized;

    private DeviceCapabilities() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Marks the capability set initialised; what each capability does comes with its own job. */
    public static void initialize() {
        initialized = true;
    }
}

package unnamed;

/** The device platform's capability set, initialised once when the platform is supported. */
public final class DeviceCapabilities {
    private static volatile boolean initialized;

    private DeviceCapabilities() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Marks the capability set initialised; no capability needs more set-up. */
    public static void initialize() {
        initialized = true;
    }
}

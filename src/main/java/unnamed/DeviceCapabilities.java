package unnamed;

/** The device platform's capability set, initialised once when the platform is supported. */
public final class DeviceCapabilities {
    private static volatile boolean initialized;

    private DeviceCapabilities() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize() {
        throw new UnsupportedOperationException("the device platform's capabilities come with the device job");
    }
}

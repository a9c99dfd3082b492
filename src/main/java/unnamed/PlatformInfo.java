package unnamed;

/** Facts about the device platform the app runs on. */
public final class PlatformInfo {
    private PlatformInfo() {
    }

    /** Whether this platform has the device capabilities that DeviceCapabilities initialises. */
    public static boolean isSupported() {
        throw new UnsupportedOperationException("the platform check comes with the device job");
    }
}

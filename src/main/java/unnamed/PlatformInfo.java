package unnamed;

/** Facts about the device platform the app runs on. */
public final class PlatformInfo {
    private PlatformInfo() {
    }

    /** Whether this platform has the device capabilities that DeviceCapabilities initialises: Android 8 or later. */
    public static boolean isSupported() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O;
    }
}

package unnamed;

/** The device services' listener shape: an operation either succeeds or fails. */
public final class DeviceKit {
    private DeviceKit() {
    }

    /** Told whether a device operation succeeded. */
    public interface Listener {
        void onSuccess();

        void onFailure();
    }
}

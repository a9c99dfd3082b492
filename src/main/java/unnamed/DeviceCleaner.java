package unnamed;

/**
 * Clears what an earlier installation or account left on the device, the first time an account is
 * activated.
 */
public final class DeviceCleaner {
    private DeviceCleaner() {
    }

    /** Removes the device state (merchant, terminal, counters) an earlier installation or account kept. */
    public static void clean() {
        DeviceStateStore.getInstance().reset();
    }
}

package unnamed;

/**
 * Clears what an earlier installation or account left on the device, the first time an account is
 * activated.
 */
public final class DeviceCleaner {
    private DeviceCleaner() {
    }

    /**
     * Counts a transaction the back end approved into the device's open batch; a terminal with a
     * global terminal id shares its batch at the back end and keeps no count of its own.
     */
    public static void handleTransaction(String transactionId, double amount, boolean approved, boolean globalTid) {
        if (approved && !globalTid) {
            DeviceStateStore store = DeviceStateStore.getInstance();
            store.setBatchCounter(store.getBatchCounter() + 1);
        }
    }

    /** Removes the device state (merchant, terminal, counters) an earlier installation or account kept. */
    public static void clean() {
        DeviceStateStore.getInstance().reset();
    }
}

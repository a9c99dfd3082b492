package unnamed;

/** The device-management messages the terminal exchanges about its own status. */
public final class DeviceProtos {
    private DeviceProtos() {
    }

    /** The device's status as the liveness check reports it. */
    public enum DeviceStatusSnapshot {
        LIVE,
        PENDING_KEY_INJECTION,
        IN_STOCK;

        /** The status's id, the one DeviceStatusMapper maps back. */
        public int getStatusId() {
            return ordinal();
        }
    }
}

package unnamed;

/** Maps a device status id back to its status. */
public final class DeviceStatusMapper {
    private DeviceStatusMapper() {
    }

    /** The status with that id, or null for an unknown id. */
    public static DeviceProtos.DeviceStatusSnapshot map(int statusId) {
        DeviceProtos.DeviceStatusSnapshot[] values = DeviceProtos.DeviceStatusSnapshot.values();
        return statusId >= 0 && statusId < values.length ? values[statusId] : null;
    }
}

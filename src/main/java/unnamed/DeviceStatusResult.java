package unnamed;

/** What the assignment request reports for the device: its status, null when it has none. */
public class DeviceStatusResult {
    public final DeviceProtos.DeviceStatusSnapshot status;

    public DeviceStatusResult(DeviceProtos.DeviceStatusSnapshot status) {
        this.status = status;
    }

    public DeviceProtos.DeviceStatusSnapshot getStatus() {
        return status;
    }
}

package unnamed;

/** The screen state of the device set-up and sign-in screens (DeviceInitPresenter, AuthActivity). */
public class DeviceInitModelState extends BaseViewModel2 {
    public DeviceProtos.DeviceStatusSnapshot deviceStatus;

    public DeviceInitModelState() {
        super();
    }

    public DeviceInitModelState(DeviceStateStore deviceStateStore) {
        super(deviceStateStore);
    }

    /** The device's last reported status; null until one is known. */
    public DeviceProtos.DeviceStatusSnapshot getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(DeviceProtos.DeviceStatusSnapshot deviceStatus) {
        this.deviceStatus = deviceStatus;
    }
}

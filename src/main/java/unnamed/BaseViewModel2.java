package unnamed;

/**
 * Base of the screen states (the LD of BaseViewModel and BaseActivity): the observable values of
 * one screen. A state built with a device state store keeps it; the settings states are built
 * without one.
 */
public class BaseViewModel2 {
    public final DeviceStateStore deviceStateStore;

    public BaseViewModel2() {
        this(null);
    }

    public BaseViewModel2(DeviceStateStore deviceStateStore) {
        this.deviceStateStore = deviceStateStore;
    }

    public DeviceStateStore getDeviceStateStore() {
        return deviceStateStore;
    }
}

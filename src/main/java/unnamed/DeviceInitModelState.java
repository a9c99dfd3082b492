package unnamed;

/** The screen state of the device set-up and sign-in screens (DeviceInitPresenter, AuthActivity). */
public class DeviceInitModelState extends BaseViewModel2 {
    public DeviceInitModelState() {
        super();
    }

    public DeviceInitModelState(DeviceStateStore deviceStateStore) {
        super(deviceStateStore);
    }
}

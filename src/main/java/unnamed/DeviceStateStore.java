package unnamed;

public class DeviceStateStore {
}

package unnamed;

public class DeviceModeChecker {
}

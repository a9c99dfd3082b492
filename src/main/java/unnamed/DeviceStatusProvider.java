package unnamed;

/**
 * Reports the terminal device's status. The payment screen only holds its provider; nothing asks
 * it for the status.
 */
public class DeviceStatusProvider {
}

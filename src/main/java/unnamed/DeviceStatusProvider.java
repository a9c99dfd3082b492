package unnamed;

/**
 * Reports the terminal device's status. The payment screen only holds its provider; the status
 * comes with the device job.
 */
public class DeviceStatusProvider {
}

package unnamed;

/** Gets the record of a device information upload once its reply has arrived. */
public interface DeviceInfoCallback extends Callback<DeviceInfoResponse> {
}

package unnamed;

/** Syncs the device's payment keys with the backend. */
public class KeySync {

    /**
     * Loads the terminal's keys from the back end into its secure PIN device again
     * (DeviceInfo.loadTerminalKeys); a refusal or no answer fails with CONNECTION_ERROR.
     */
    public OperationResult<KeyInjectionStatus> syncKeys() {
        if (DeviceInfo.loadTerminalKeys() == null) {
            return new OperationResult.Failure<>(new PaymentError(ErrorCode.CONNECTION_ERROR));
        }
        return new OperationResult.Success<>(new KeyInjectionStatus());
    }
}

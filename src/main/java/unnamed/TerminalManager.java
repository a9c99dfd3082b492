package unnamed;

/** Resets the terminal, fully or softly, and tells the reset callback how it went. */
public class TerminalManager {
    private Callbacks.ResultCallback resetCallback;

    public void setResetCallback(Callbacks.ResultCallback callback) {
        this.resetCallback = callback;
    }

    /**
     * The terminal forgets its activation and all it stored (the device state, the settings store
     * with its key check values): it is signed in and activated again from the start.
     */
    public void fullReset() {
        DeviceStateStore.getInstance().reset();
        report(new SettingsStore().clearAllData(), "The terminal is reset");
    }

    /**
     * The terminal drops its data (the parameters, the merchant's details and currency), which its
     * set-up fetches again; the activation and the signed-in session stay.
     */
    public void softReset() {
        report(new SettingsStore().resetTerminalData(), "The terminal's data is reset");
    }

    private void report(boolean done, String message) {
        if (resetCallback == null) {
            return;
        }
        if (done) {
            resetCallback.onSuccess(message);
        } else {
            resetCallback.onError(new PaymentError(ErrorType.UNEXPECTED));
        }
    }
}

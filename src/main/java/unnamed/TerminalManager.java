package unnamed;

/** Resets the terminal, fully or softly, and tells the reset callback how it went. */
public class TerminalManager {
    private Callbacks.ResultCallback resetCallback;

    public void setResetCallback(Callbacks.ResultCallback callback) {
        this.resetCallback = callback;
    }

    public void fullReset() {
        throw new UnsupportedOperationException("resetting the terminal comes with the reset job");
    }

    public void softReset() {
        throw new UnsupportedOperationException("resetting the terminal comes with the reset job");
    }
}

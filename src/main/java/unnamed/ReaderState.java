package unnamed;

/** The external card reader's link as the screens check it: connected, updating or reconnecting. */
public class ReaderState {
    private boolean connected;
    private boolean updating;
    private boolean reconnecting;

    public boolean isConnected() {
        return connected;
    }

    public boolean isUpdating() {
        return updating;
    }

    public boolean isReconnecting() {
        return reconnecting;
    }
}

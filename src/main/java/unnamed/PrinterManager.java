package unnamed;

/** Keeps the connection state of the terminal's printer. */
public class PrinterManager {
    private boolean connected;

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void connect() {
        connected = true;
    }

    public synchronized void disconnect() {
        connected = false;
    }
}

package unnamed;

/** The terminal's connection status (the graph provides yxi). */
public interface ConnectionStatus {
    /** Whether the device has no network connection. */
    boolean isOffline();

    /** Told when the connection status changes. */
    interface Listener {
    }
}

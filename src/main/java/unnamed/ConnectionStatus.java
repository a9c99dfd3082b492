package unnamed;

/** The terminal's connection status (the graph provides yxi). */
public interface ConnectionStatus {
    /** Whether the terminal is offline: the device has no network connection, or the terminal works in offline mode. */
    boolean isOffline();

    /** Told when the connection status changes. */
    interface Listener {
    }
}

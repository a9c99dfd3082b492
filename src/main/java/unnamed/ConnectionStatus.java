package unnamed;

/** The terminal's connection status (the graph provides yxi). */
public interface ConnectionStatus {

    /** Told when the connection status changes. */
    interface Listener {
    }
}

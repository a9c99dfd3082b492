package unnamed;

/** Whether a network connection is up. */
public enum ConnectionState {
    CONNECTED,
    DISCONNECTED
}

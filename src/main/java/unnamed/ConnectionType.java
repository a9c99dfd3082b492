package unnamed;

/** The kind of network a connection goes over. */
public enum ConnectionType {
    WIFI,
    DATA,
    ETHERNET
}

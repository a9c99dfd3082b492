package unnamed;

/** The device's network connection: whether one is available, its type and its state. */
public class NetworkStatus {
    public final boolean available;
    public final ConnectionType type;
    public final ConnectionState state;

    public NetworkStatus(boolean available, ConnectionType type, ConnectionState state) {
        this.available = available;
        this.type = type;
        this.state = state;
    }

    public boolean isAvailable() {
        return available;
    }

    public ConnectionType getType() {
        return type;
    }

    public ConnectionState getState() {
        return state;
    }
}

package unnamed;

/**
 * The terminal's connection to the cloud protocol, through which transaction and action requests
 * arrive. It reports to a request listener and a state listener, and tells a connection listener
 * when it connects or disconnects.
 */
public class CloudProtocolClient {
    private boolean running;
    private ConnectionListener connectionListener;

    /** Receives the requests the cloud sends. */
    public interface RequestListener {
    }

    /** Follows the client's connection state. */
    public interface StateListener {
    }

    /** Told whether the client is connected to the cloud. */
    public interface ConnectionListener {
        void onConnectionChanged(boolean connected);
    }

    /** Starts the client, or restarts it when forceRestart is true. */
    public void start(Boolean forceRestart, RequestListener requestListener, StateListener stateListener) {
        throw new UnsupportedOperationException("the cloud protocol client comes with the cloud protocol job");
    }

    public void stop() {
        throw new UnsupportedOperationException("the cloud protocol client comes with the cloud protocol job");
    }

    /** Whether the client has been started and not stopped. */
    public boolean isRunning() {
        return running;
    }

    /** The listener to tell about connection changes; null removes it. */
    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }
}

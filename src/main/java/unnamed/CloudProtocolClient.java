package unnamed;

/**
 * The terminal's connection to the cloud protocol, through which transaction and action requests
 * arrive. It reports to a request listener and a state listener.
 */
public class CloudProtocolClient {

    /** Receives the requests the cloud sends. */
    public interface RequestListener {
    }

    /** Follows the client's connection state. */
    public interface StateListener {
    }

    /** Starts the client, or restarts it when forceRestart is true. */
    public void start(Boolean forceRestart, RequestListener requestListener, StateListener stateListener) {
        throw new UnsupportedOperationException("the cloud protocol client comes with the cloud protocol job");
    }
}

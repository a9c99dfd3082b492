package unnamed;

import com.daltatec.spoc.payapp.cloudProtocol.model.ActionResponseModel;
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionResponseModel;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The terminal's connection to the cloud protocol, through which transaction and action requests
 * arrive. It reports to a request listener and a state listener, and tells a connection listener
 * when it connects or disconnects.
 * The requests are Firestore documents under the cloud config's endpoint, in the terminal's
 * collection (endpoint/terminal id/requests); each response is written back into its request's
 * document. The app holds one connection, whichever client started it.
 */
public class CloudProtocolClient {
    private static ListenerRegistration registration;
    /** The application whose requests the registration takes; another one (a new run) listens anew. */
    private static Object registeredFor;
    private static final ExecutorService events = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "cloud-protocol");
        thread.setDaemon(true);
        return thread;
    });
    private ConnectionListener connectionListener;

    /** Receives the requests the cloud sends. */
    public interface RequestListener {
        /** A request document the cloud wrote, not yet answered. */
        void onRequestReceived(DocumentSnapshot request);
    }

    /** Follows the client's connection state. */
    public interface StateListener {
    }

    /** Told whether the client is connected to the cloud. */
    public interface ConnectionListener {
        void onConnectionChanged(boolean connected);
    }

    /** The collection the terminal's requests are written into. */
    public static String requestsPath(String endpoint, String terminalId) {
        return endpoint + "/" + terminalId + "/requests";
    }

    /** Starts the client, or restarts it when forceRestart is true. */
    public void start(Boolean forceRestart, RequestListener requestListener, StateListener stateListener) {
        synchronized (CloudProtocolClient.class) {
            if (registration != null && !Boolean.TRUE.equals(forceRestart)
                    && registeredFor == AppContainer.getInstance().getContext()) {
                return;
            }
            if (registration != null) {
                registration.remove();
            }
            String path = requestsPath(new TerminalPreferences().getCloudConfig().getEndpoint(),
                AppContainer.getInstance().getTerminalId());
            Logger2.info("Cloud protocol client listens on " + path);
            registeredFor = AppContainer.getInstance().getContext();
            final ListenerRegistration[] own = new ListenerRegistration[1];
            registration = FirebaseFirestore.getInstance().collection(path).addSnapshotListener(events, (snapshot, error) -> {
                if (error != null) {
                    Logger2.error(error, "Cloud protocol listener failed");
                    synchronized (CloudProtocolClient.class) {
                        if (registration == own[0]) {
                            registration = null;
                        }
                    }
                    return;
                }
                for (DocumentChange change : snapshot.getDocumentChanges()) {
                    // The client's own answers modify the documents; only requests not yet answered are taken.
                    if (change.getType() == DocumentChange.Type.ADDED && change.getDocument().get("response") == null) {
                        try {
                            requestListener.onRequestReceived(change.getDocument());
                        } catch (RuntimeException e) {
                            Logger2.error(e, "Cloud request not taken: " + change.getDocument().getId());
                        }
                    }
                }
            });
            own[0] = registration;
        }
        if (connectionListener != null) {
            connectionListener.onConnectionChanged(true);
        }
    }

    public void stop() {
        synchronized (CloudProtocolClient.class) {
            if (registration != null) {
                registration.remove();
                registration = null;
            }
        }
        if (connectionListener != null) {
            connectionListener.onConnectionChanged(false);
        }
    }

    /** Whether the client has been started and not stopped. */
    public boolean isRunning() {
        synchronized (CloudProtocolClient.class) {
            return registration != null;
        }
    }

    /** The listener to tell about connection changes; null removes it. */
    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    /** Writes the transaction's response back into its request's document. */
    public void sendTransactionResponse(TransactionResponseModel response, DocumentReference document) {
        answer(document, response.toDocument());
    }

    /** Writes the action's response back into its request's document. */
    public void sendActionResponse(ActionResponseModel response, DocumentReference document) {
        answer(document, response.toDocument());
    }

    private void answer(DocumentReference document, Map<String, Object> response) {
        Logger2.info("Cloud response to " + document.getId() + ": " + response);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("response", response);
        document.update(fields);
    }
}

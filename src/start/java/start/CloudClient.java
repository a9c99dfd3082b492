package start;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The cloud's side of the cloud protocol (an outside party): it writes a request document into the
 * terminal's collection of the Firestore stand-in and keeps the response the terminal writes back.
 */
public final class CloudClient {
    private final String endpoint;
    private final String terminalId;
    private final List<String> answers = new ArrayList<>();
    private int next = 1;
    private final Executor listenerThread = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "cloud-client");
        thread.setDaemon(true);
        return thread;
    });

    public CloudClient(String endpoint, String terminalId) {
        this.endpoint = endpoint;
        this.terminalId = terminalId;
    }

    /**
     * Sends "TYPE [AMOUNT] [key=value...]" (sale, refund, refundUnreferenced, capturePreauth, abort or any
     * other type): a request document whose response is kept once the terminal writes it.
     */
    public void send(String command) {
        String[] words = command.trim().split(" ");
        Map<String, Object> request = new LinkedHashMap<>();
        String sessionId = "cloud-" + next++;
        request.put("type", words[0]);
        request.put("sessionId", sessionId);
        for (int i = 1; i < words.length; i++) {
            int equals = words[i].indexOf('=');
            if (equals > 0) {
                String value = words[i].substring(equals + 1);
                request.put(words[i].substring(0, equals), value.equals("true") || value.equals("false") ? Boolean.valueOf(value) : value);
            } else {
                request.put("amount", Long.parseLong(words[i]));
            }
        }
        DocumentReference document = FirebaseFirestore.getInstance()
            .collection(unnamed.CloudProtocolClient.requestsPath(endpoint, terminalId)).document(sessionId);
        // The answer can come only after the request is written below, so the registration is kept by then.
        ListenerRegistration[] registration = new ListenerRegistration[1];
        registration[0] = document.addSnapshotListener(listenerThread, (snapshot, error) -> {
            if (snapshot != null && snapshot.get("response") != null) {
                registration[0].remove();
                synchronized (answers) {
                    answers.add(sessionId + " " + snapshot.get("response"));
                }
            }
        });
        document.set(request);
    }

    /** The responses written back since the last call. */
    public List<String> takeAnswers() {
        synchronized (answers) {
            List<String> taken = new ArrayList<>(answers);
            answers.clear();
            return taken;
        }
    }
}

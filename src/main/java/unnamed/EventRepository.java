package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Keeps the logged diagnostic events until they are sent. */
public class EventRepository {
    private final List<JSONObject> events = new ArrayList<>();

    public synchronized void saveEvent(String created, int eventId, String message, String error,
            String correlationId, JSONObject payload) {
        JSONObject event = new JSONObject();
        try {
            event.put("created", created);
            event.put("eventId", eventId);
            event.put("message", message);
            event.put("error", error);
            event.put("correlationId", correlationId);
            event.put("payload", payload);
        } catch (JSONException e) {
            Logger2.error(e);
        }
        events.add(event);
    }

    /** The events kept, oldest first, as they are now. */
    public synchronized List<JSONObject> pending() {
        return new ArrayList<>(events);
    }

    /** Drops the count oldest events, once the back end has taken them. */
    public synchronized void removeSent(int count) {
        events.subList(0, Math.min(count, events.size())).clear();
    }
}

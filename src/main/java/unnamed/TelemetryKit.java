package unnamed;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The SDK's telemetry: sends the events the app logged (EventRepository) to the back end under the terminal. */
public class TelemetryKit {

    /**
     * Sends the events kept so far and drops them once the back end kept them; returns how many it
     * kept. Without an answer they stay for the next run (IOException).
     */
    public int sync(String terminalId) throws IOException {
        EventRepository repository = AppContainer.getInstance().eventRepository();
        List<JSONObject> pending = repository.pending();
        if (pending.isEmpty()) {
            return 0;
        }
        int kept = new PaymentApiClient().sendEvents(terminalId, new JSONArray(pending));
        repository.removeSent(kept);
        return kept;
    }
}

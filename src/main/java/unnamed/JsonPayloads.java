package unnamed;

import java.util.Date;

import org.json.JSONObject;

/** Builds the JSON payloads and timestamps that logged events carry. */
public final class JsonPayloads {
    private JsonPayloads() {
    }

    /** A new, empty payload. */
    public static JSONObject create() {
        return new JSONObject();
    }

    /** The current time, formatted as events are stored. */
    public static String timestamp() {
        return DateUtils.formatDate(new Date());
    }
}

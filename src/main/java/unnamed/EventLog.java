package unnamed;

import org.json.JSONObject;

/** Records info-level app events through EventLogger: an event id, a message, an error text and an optional payload. */
public final class EventLog {
    private EventLog() {
    }

    /** Records the event under a new correlation id, with no payload. */
    public static void record(int eventId, String message, String error) {
        EventLogger.logInfoEvent(eventId, message, error, DiagnosticsReporter.generateCorrelationId(), null);
    }

    /** Records the event with the given correlation id and JSON payload. */
    public static void recordJson(int eventId, String message, String error, String correlationId,
            JSONObject payload) {
        EventLogger.logInfoEvent(eventId, message, error, correlationId, payload);
    }
}

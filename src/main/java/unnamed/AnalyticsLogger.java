package unnamed;

import org.json.JSONObject;

/**
 * Records the screens' analytics events (activity lifecycle, deep link activation, session
 * clearing). Each event is an info event of EventLogger: same id, message, error text,
 * correlation id and report.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void logEvent(int eventId, String message, String error, String correlationId,
            JSONObject report) {
        EventLogger.logInfoEvent(eventId, message, error, correlationId, report);
    }

    /** Same record as logEvent; the callers use it for messages sent to other apps. */
    public static void logMessage(int eventId, String message, String error, String correlationId,
            JSONObject report) {
        EventLogger.logInfoEvent(eventId, message, error, correlationId, report);
    }
}

/*
 * Writes events at four levels: each static log method formats a one-line text, writes it to
 * Logger2 at that level, then dispatchEvent stores the event with a timestamp in the event
 * repository. Events with id 1000500 are also passed to the core event reporter. The instance
 * methods serve the ErrorReporter contract and order-flow logging, either through these static
 * paths or straight through the session logger.
 */
package unnamed;

import android.util.Log;

import java.util.Date;

import kotlin.Pair;

import okhttp3.Request;

import org.json.JSONObject;

public class EventLogger implements ErrorReporter {

    /** Reports the error as an error event under its code, with the device's diagnostics report. */
    @Override
    public void report(int code, String message, String details) {
        logErrorEvent(code, message, details, DiagnosticsReporter.generateCorrelationId(), DiagnosticsReporter.createReport());
    }

    /**
     * Event id used by logErrorWithDefaultId; it is public and mutable, so changing it affects
     * every later call.
     */
    public static int defaultEventId = 1000630;

    /**
     * Logs at error level with a fresh correlation id and diagnostics report; error fills the
     * event's message and message fills its error.
     */
    public static void logError(int eventId, String message, String error) {
        logErrorEvent(eventId, error, message, DiagnosticsReporter.generateCorrelationId(),
            DiagnosticsReporter.createReport());
    }

    /**
     * Same as logError, but under defaultEventId.
     */
    public static void logErrorWithDefaultId(String message, String error) {
        JSONObject payload = DiagnosticsReporter.createReport();
        String correlationId = DiagnosticsReporter.generateCorrelationId();
        logErrorEvent(defaultEventId, error, message, correlationId, payload);
    }

    /**
     * Formats, writes at debug level to Logger2, then dispatches; logErrorEvent, logInfoEvent and
     * logWarnEvent follow the same two steps.
     */
    public static void logDebugEvent(int eventId, String message, String error, String correlationId,
            JSONObject payload) {
        String formattedMessage = formatMessage(eventId, message, error, correlationId, payload);
        Logger2.debug(formattedMessage);
        dispatchEvent(Log.DEBUG, eventId, message, error, correlationId, payload);
    }

    public static void logErrorEvent(int eventId, String message, String error, String correlationId,
            JSONObject payload) {
        String formattedMessage = formatMessage(eventId, message, error, correlationId, payload);
        Logger2.error(formattedMessage);
        dispatchEvent(Log.ERROR, eventId, message, error, correlationId, payload);
    }

    /**
     * The payload is not part of the text; for example, id 7, message "a", error "b" and
     * correlation id "c" give "[7] a | b (c)".
     */
    public static String formatMessage(int eventId, String message, String error, String correlationId,
            JSONObject payload) {
        return String.format("[%1$s] %2$s | %3$s (%4$s)", eventId, message, error, correlationId);
    }

    public static void logInfoEvent(int eventId, String message, String error, String correlationId,
            JSONObject payload) {
        String formattedMessage = formatMessage(eventId, message, error, correlationId, payload);
        Logger2.info(formattedMessage);
        dispatchEvent(Log.INFO, eventId, message, error, correlationId, payload);
    }

    /**
     * Id 1000500 also goes to the core event reporter before the event is saved; created is the
     * current time formatted by DateUtils.
     */
    public static void dispatchEvent(int priority, int eventId, String message, String error, String correlationId,
            JSONObject payload) {
        if (eventId == 1000500) {
            AppComponent.getInstance().core.eventReporter().report(message, error, correlationId);
        }

        final String created = DateUtils.formatDate(new Date());
        Logger2.debug("created: " + created + " correlationId: " + correlationId + " eventId: " + eventId + " message: "
            + message + " error: " + error);
        AppContainer.getInstance().eventRepository().saveEvent(created, eventId, message, error, correlationId, payload);
    }

    /**
     * Lists each header except one named exactly "Authorization" (case-sensitive), skipping null
     * pairs; every kept header ends with ", ", so with one header Accept: json the text ends
     * "HEADERS: Accept: json, ".
     */
    public static String describeRequest(Request request) {
        if (request == null) {
            return "noRequest";
        }
        StringBuilder headersStringBuilder = new StringBuilder();
        for (Pair<?, ?> header : request.headers())
            if (null != header && null != header.getFirst() && null != header.getSecond() && !header.getFirst().equals("Authorization")) {
                headersStringBuilder.append(header.getFirst()).append(": ").append(header.getSecond()).append(", ");
            }

        return "URL: " + request.url() + ", METHOD: " + request.method() + ", " + "HEADERS: "
            + headersStringBuilder;
    }

    public static void logWarnEvent(int eventId, String message, String error, String correlationId,
            JSONObject payload) {

        String formattedMessage = formatMessage(eventId, message, error, correlationId, payload);
        Logger2.warn(formattedMessage);
        dispatchEvent(Log.WARN, eventId, message, error, correlationId, payload);
    }

    /** Logs an event of the category with its data, through the session logger. */
    public void logEvent(LogCategory category, int eventId, String error, String message, JSONObject data) {
        AppContainer.get().getSessionLogger().logEvent(category, eventId, error, message, data);
    }

    /** A new event's data: the device's report. */
    public JSONObject createEventData() {
        return DiagnosticsReporter.createReport();
    }

    /** The order flow's correlation id, which its events carry. */
    public String getCorrelationId() {
        return AppContainer.get().getSessionLogger().getCorrelationId(LogCategory.ORDER_FLOW);
    }

    /** Logs an event of the order flow with its data: an error where one is given, else information. */
    public void logEvent(int eventId, String error, String message, String correlationId, JSONObject data) {
        if (error != null) {
            logErrorEvent(eventId, message, error, correlationId, data);
        } else {
            logInfoEvent(eventId, message, null, correlationId, data);
        }
    }

    /** Fills an event's data; a value it can't put is left out. */
    public interface DataFiller {
        Object fill(JSONObject data) throws org.json.JSONException;
    }

    /** Logs an event of the category whose data the block fills in, through the session logger. */
    public void logEventWithData(LogCategory category, int eventId, String error, String message, DataFiller block) {
        // A JSONException from the block is logged and swallowed, so the event is still logged
        // with whatever data was filled; returning Unit satisfies the Kotlin lambda.
        AppContainer.get().getSessionLogger().logEventWithData(category, eventId, error, message, data -> {
            try {
                block.fill(data);
            } catch (org.json.JSONException e) {
                Logger2.logException(e);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Logs a failure of the category, through the session logger. */
    public void logFailure(LogCategory category, int eventId, String error, String message) {
        // Unlike logEvent, this passes no data to the session logger.
        AppContainer.get().getSessionLogger().logEvent(category, eventId, error, message);
    }
}

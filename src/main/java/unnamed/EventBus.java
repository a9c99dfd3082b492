package unnamed;

/**
 * The app's event bus: screens and presenters post app events (e.g. sign-out, reset, device set-up)
 * to it, and it records each in the app's event log (EventLogger), which the telemetry sync sends.
 */
public class EventBus {
    /** The event log's id of an app event. */
    public static final int APP_EVENT_ID = 1000610;

    /** Delivers an event, as publish does. */
    public void post(Object event) {
        publish(event);
    }

    /** Delivers an event (e.g. a ResetEvent or a terminal id): the event log keeps it by its text. */
    public void publish(Object event) {
        EventLogger.logInfoEvent(APP_EVENT_ID, "App event", String.valueOf(event),
            DiagnosticsReporter.generateCorrelationId(), DiagnosticsReporter.createReport());
    }
}

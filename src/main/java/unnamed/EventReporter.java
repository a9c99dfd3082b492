package unnamed;

/** Forwards the events that the app flags for its crash and event reporting. */
public class EventReporter {
    public void report(String message, String error, String correlationId) {
        Logger2.warn("[%s] %s | %s", correlationId, message, error);
    }
}

package unnamed;

/** Logs the events of offline mode (store and forward) into the app's log. */
public final class SafEventLogger {

    private SafEventLogger() {
    }

    public static void log(SafExitEvent event) {
        Logger2.info("SaF exit %s: %d payments till %s (%s)", event.getCorrelationId(), event.getTotalPayments(),
                event.getTillDate(), event.getSealingReason());
    }
}

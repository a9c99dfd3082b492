package unnamed;

/** Logs the steps, results and errors of a flow (e.g. the order flow) under that flow's id. */
public class FlowLogger {
    private static final java.util.Map<FlowType, String> FLOW_IDS = new java.util.concurrent.ConcurrentHashMap<>();

    /** Logs one step of the flow: its code, an error text (may be null) and a message. */
    public void log(FlowType flowType, int code, String error, String message) {
        Logger2.info("[%s] %d %s | %s", flowType, code, message, error);
    }

    public void logResult(FlowType flowType, FlowResult result) {
        log(flowType, result.getCode(), null, result.getMessage());
    }

    /** Logs a failed result together with the transaction's trace data. */
    public void logError(FlowType flowType, FlowResult result, Object traceData) {
        Logger2.error("[%s] %d %s | %s", flowType, result.getCode(), result.getMessage(), traceData);
    }

    /** The id under which the flow's current run is logged: made at the first ask in this process. */
    public String getFlowId(FlowType flowType) {
        return FLOW_IDS.computeIfAbsent(flowType, type -> java.util.UUID.randomUUID().toString());
    }
}

package unnamed;

/** One flow outcome sent to the diagnostics report: its code, message, details and flow id. */
public class DiagnosticsEvent {
    private final int code;
    private final String message;
    private final String details;
    private final String flowId;

    public DiagnosticsEvent(int code, String message, String details, String flowId) {
        this.code = code;
        this.message = message;
        this.details = details;
        this.flowId = flowId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public String getFlowId() {
        return flowId;
    }
}

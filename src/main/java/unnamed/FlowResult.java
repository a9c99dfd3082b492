package unnamed;

/** The outcome of a logged flow step: its event id, its result code and its message. */
public class FlowResult {
    private final int id;
    private final int code;
    private final String message;

    public FlowResult(int id, int code, String message) {
        this.id = id;
        this.code = code;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

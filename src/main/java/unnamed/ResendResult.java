package unnamed;

/** The provider's answer to a registration sent (again). */
public abstract class ResendResult {
    /** Why an answer could not be read. */
    public enum Code {
        NOT_CONNECTED,
        UNEXPECTED_ANSWER
    }

    /** Registered: the provider's mark. */
    public static final class Success extends ResendResult {
        public final String mark;

        public Success(String mark) {
            this.mark = mark;
        }
    }

    /** Refused by the provider for a reason: sending it again does not help. */
    public static final class Rejected extends ResendResult {
        public final String reason;

        public Rejected(String reason) {
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }
    }

    /** Not delivered (the provider not reached): kept to send again. */
    public static final class Failed extends ResendResult {
        public final String message;

        public Failed(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /** Not sent or not understood. */
    public static final class Unknown extends ResendResult {
        public final Code code;

        public Unknown(Code code) {
            this.code = code;
        }

        public Code getCode() {
            return code;
        }
    }
}

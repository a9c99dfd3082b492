package unnamed;

/**
 * An error that a result carries: its code, message and detail (such as a BLIK decline reason).
 * First-commit callers read the code both as errorCode and as code; the constructors set both to
 * the same value.
 */
public class TransactionError2 {
    public ErrorCode errorCode;
    public ErrorCode code;
    public String message;
    public String detail;
    /** The HTTP status the error stands for (204: nothing to list); 0 when it stands for none. */
    public int status;

    public TransactionError2() {
    }

    public TransactionError2(ErrorCode errorCode) {
        this.errorCode = errorCode;
        this.code = errorCode;
    }

    public TransactionError2(ErrorCode errorCode, String message) {
        this(errorCode);
        this.message = message;
    }

    /** An error that stands for an HTTP status, with its message. */
    public TransactionError2(int status, String message) {
        this.status = status;
        this.message = message;
    }
}

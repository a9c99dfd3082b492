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
}

package unnamed;

/** An error that a result carries: its code and message. */
public class TransactionError2 {
    public ErrorCode errorCode;
    public String message;

    public TransactionError2() {
    }

    public TransactionError2(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public TransactionError2(ErrorCode errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}

package unnamed;

/**
 * An error of a payment flow: its kind, its message and the id of the request that failed. It is
 * the error the transaction controller maps to the screen's texts (TransactionError2, whose code
 * and message it shares).
 */
public class PaymentError extends TransactionError2 {
    public String requestId;
    /** The kind of the error as reported to other apps, with its numeric code. */
    public ErrorType errorType;

    public PaymentError() {
    }

    public PaymentError(ErrorType errorType) {
        this.errorType = errorType;
    }

    public PaymentError(ErrorCode code) {
        super(code);
    }

    public PaymentError(ErrorCode code, String message) {
        super(code, message);
    }

    public PaymentError(String requestId, ErrorCode code, String message) {
        super(code, message);
        this.requestId = requestId;
    }

    /** The kind of the error (its errorType). */
    public ErrorType getType() {
        return errorType;
    }

    public void setType(ErrorType type) {
        this.errorType = type;
    }
}

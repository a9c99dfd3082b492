package unnamed;

/** An error of a payment flow: its kind, its message and the id of the request that failed. */
public class PaymentError {
    public String requestId;
    public ErrorCode code;
    public String message;
    /** The kind of the error as reported to other apps, with its numeric code. */
    public ErrorType errorType;

    public PaymentError() {
    }

    public PaymentError(ErrorType errorType) {
        this.errorType = errorType;
    }

    public PaymentError(ErrorCode code) {
        this.code = code;
    }

    public PaymentError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public PaymentError(String requestId, ErrorCode code, String message) {
        this.requestId = requestId;
        this.code = code;
        this.message = message;
    }
}

package unnamed;

/**
 * The error a call to the back end ended with: its kind, the HTTP status and the back end's error
 * code and description ({"error","error_description"}), or the payment flow's transaction error.
 */
public class ApiError {
    private final ApiErrorType type;
    private final int httpCode;
    private final String error;
    private final String message;
    private final TransactionError2 transactionError;

    /** An error of the kind with no answer behind it. */
    public ApiError(ApiErrorType type) {
        this(type, 0, null, null);
    }

    /** The back end's answer: its HTTP status (0 for none), error code and description. */
    public ApiError(ApiErrorType type, int httpCode, String error, String message) {
        this.type = type;
        this.httpCode = httpCode;
        this.error = error;
        this.message = message;
        this.transactionError = null;
    }

    /** The payment flow's transaction error; its message and HTTP status are kept. */
    public ApiError(TransactionError2 transactionError) {
        this.type = ApiErrorType.TRANSACTION;
        this.httpCode = transactionError.status;
        this.error = transactionError.errorCode != null ? transactionError.errorCode.name() : null;
        this.message = transactionError.message;
        this.transactionError = transactionError;
    }

    public ApiErrorType getType() {
        return type;
    }

    /** The HTTP status of the answer; 0 when none came. */
    public int getHttpCode() {
        return httpCode;
    }

    /** The back end's error code (its "error"), or the transaction error's code name. */
    public String getError() {
        return error;
    }

    /** The back end's description of the error (its "error_description"). */
    public String getMessage() {
        return message;
    }

    /** The payment flow's transaction error; null for an error of the back end. */
    public TransactionError2 getTransactionError() {
        return transactionError;
    }

    /** The payment flow's error code of a transaction error; null for an error of the back end. */
    public ErrorCode getErrorCode() {
        return transactionError != null ? transactionError.errorCode : null;
    }

    /** The detail for the debug log: the HTTP status and the back end's error code, when there are. */
    public String getExtra() {
        String status = httpCode != 0 ? "HTTP " + httpCode : null;
        if (error == null) {
            return status;
        }
        return status != null ? status + " " + error : error;
    }

    /** What kind of error this is, from its HTTP status (a transaction error without one may be a lost connection). */
    public ErrorKind getKind() {
        if (type == ApiErrorType.UNEXPECTED) {
            return ErrorKind.UNEXPECTED;
        }
        if (httpCode == 0 && transactionError != null && transactionError.errorCode == ErrorCode.CONNECTION_ERROR) {
            return ErrorKind.CONNECTION_ERROR;
        }
        if (httpCode == 400) {
            return ErrorKind.BAD_REQUEST;
        }
        if (httpCode == 401) {
            return ErrorKind.UNAUTHORISED;
        }
        if (httpCode == 403) {
            return ErrorKind.FORBIDDEN;
        }
        if (httpCode == 404) {
            return ErrorKind.NOT_FOUND;
        }
        return httpCode >= 500 ? ErrorKind.SERVER_ERROR : ErrorKind.UNEXPECTED;
    }

    @Override
    public String toString() {
        return "ApiError(" + type + ", " + httpCode + ", " + error + ", " + message + ")";
    }
}

package com.daltatec.spoc.payapp.cloudProtocol.model;

/** The errors a cloud transaction response carries, each with its code. */
public enum TransactionError {
    INVALID_REQUEST_PARAMETERS(1001, "Invalid request parameters"),
    UNKNOWN_REQUEST_TYPE(1002, "Unknown request type"),
    AMOUNT_MISSING(1003, "Amount cannot be null"),
    TERMINAL_BUSY(1004, "Another transaction is in progress"),
    NOT_ALLOWED(1005, "The terminal's parameters do not allow this transaction"),
    NOT_SUPPORTED(1006, "The terminal does not support this request"),
    PRELOADED_VALIDATION_FAILED(1007, "The preloaded transaction is not valid"),
    NO_TRANSACTION_RUNNING(1008, "No transaction is running"),
    TRANSACTION_FAILED(1100, "Transaction failed"),
    GENERIC_ERROR(1999, "Generic error");

    private final int code;
    private final String message;

    TransactionError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The error a preloaded transaction's validation result tells; null where it is valid. */
    public static TransactionError fromPreloadedValidationResult(String validationResult) {
        // Null and the exact text VALID both count as valid. Any other text, including a
        // differently cased valid, gives PRELOADED_VALIDATION_FAILED.
        return validationResult == null || validationResult.equals("VALID") ? null : PRELOADED_VALIDATION_FAILED;
    }
}

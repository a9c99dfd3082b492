package unnamed;

/** What kind of error a call to the back end ended with. */
public enum ApiErrorType {
    /** The back end answered with an error status (its code and description are kept). */
    HTTP,
    /** The payment flow reported a transaction error. */
    TRANSACTION,
    /** An answer that could not be used, or a failure no other kind covers. */
    UNEXPECTED
}

package unnamed;

/**
 * The kind of a failed request or payment. Messages show it as "(code) NAME"; the code is the
 * constant's position in this list, as no other numbering is known.
 */
public enum ErrorType {
    ABORTED,
    BAD_REQUEST,
    BLIK_SESSION_DECLINED,
    CONNECTION_ERROR,
    CREATE_ORDER_ERROR,
    FORBIDDEN,
    NOT_DELIVERED_DECLINED,
    NOT_FOUND,
    NOT_SUPPORTED_IN_OFFLINE,
    REJECTED_SYSTEM_REVERSAL,
    SERVER_ERROR,
    TRANSACTION_DECLINED_BY_SERVER,
    UNAUTHORISED,
    UNEXPECTED,
    USER_CANCEL;

    public int getCode() {
        return ordinal();
    }
}

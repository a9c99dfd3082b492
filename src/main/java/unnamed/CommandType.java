package unnamed;

/** The kind of request the transaction broker runs. */
public enum CommandType {
    SALE,
    GET_TOKEN,
    REFUND_UNREFERENCED,
    ABORT,
    CANCEL,
    CAPTURE
}

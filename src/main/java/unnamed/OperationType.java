package unnamed;

/** The kind of a transaction. */
public enum OperationType {
    SALE
}

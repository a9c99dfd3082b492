package unnamed;

/** Where a receipt's fiscal registration stands. */
public enum FiscalStatus {
    PENDING,
    OFFLINE_UPLOADED,
    SENT,
    FAILED,
    REJECTED
}

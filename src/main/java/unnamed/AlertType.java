package unnamed;

/** The kind of alert a payment screen shows when an action failed and may be retried. */
public enum AlertType {
    /** Cancelling the payment failed. */
    CANCEL
}

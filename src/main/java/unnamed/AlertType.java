package unnamed;

/**
 * The kind of alert a payment screen shows when an action failed and may be retried. The kinds
 * come with the alert screens; no caller names one yet.
 */
public enum AlertType {
}

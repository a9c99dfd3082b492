package unnamed;

/** The step of a sale at which the pending cancellations are checked and settled. */
public enum BillCheckStep {
    /** Before a new IRIS QR sale starts. */
    BeforeIrisSaleCheck,
    /** Later, in the background (DelayedPendingCancellationWorker), while no sale asks. */
    DelayedCheck
}

package unnamed;

/**
 * The operations queued on the device while offline, waiting to be sent: how many there are and
 * whether they block new transactions. The queue itself comes with the offline job.
 */
public class PendingOperationsStore {

    public int getPendingCount() {
        throw new UnsupportedOperationException("the offline operations queue comes with its job");
    }

    public boolean isBlocking() {
        throw new UnsupportedOperationException("the offline operations queue comes with its job");
    }
}

package unnamed;

/**
 * The operations queued on the device while offline, waiting to be sent: how many there are and
 * whether they block new transactions: the offline sales kept to be sent (SafTransactionRepository).
 */
public class PendingOperationsStore {

    public int getPendingCount() {
        return AppContainer.getInstance().getSafRepository().getJournalTransactions().size();
    }

    /** Kept sales block what would change the terminal under them (a parameters update) until sent. */
    public boolean isBlocking() {
        return getPendingCount() > 0;
    }
}

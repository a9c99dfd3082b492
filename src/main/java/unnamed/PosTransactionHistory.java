package unnamed;

/** Loads pages of the terminal's transaction history from the backend; the calls come with their job. */
public class PosTransactionHistory {

    public Operation<TransactionHistory.Page> loadAll(boolean refresh) {
        throw new UnsupportedOperationException("the transaction history comes with its job");
    }

    public Operation<TransactionHistory.Page> loadPage(boolean refresh, int page) {
        throw new UnsupportedOperationException("the transaction history comes with its job");
    }
}

package unnamed;

/** The transaction history: loads it whole or page by page. */
public class TransactionHistory {

    public Operation<Page> loadAll(boolean refresh) {
        throw new UnsupportedOperationException("loading the transaction history comes with its job");
    }

    public Operation<Page> loadPage(boolean refresh, int page) {
        throw new UnsupportedOperationException("loading the transaction history comes with its job");
    }

    /** One loaded page of the history. */
    public static class Page {
    }
}

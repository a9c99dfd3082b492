package unnamed;

/** Builds the history's queries of the back end's transactions list from a history request. */
public final class QueryFactory {
    /** How many transactions a page of the history holds. */
    public static final int PAGE_SIZE = 20;

    private QueryFactory() {
    }

    /**
     * A page of the transactions in the request's date range, newest first, narrowed to the
     * transaction number when one is given. The transaction in progress and the settings are those of
     * the terminal asking.
     */
    public static TransactionQuery forTransactions(TransactionRequest request, int page, RequestOptions transaction,
            String transactionNumber, SettingsStore settings) {
        TransactionQuery query = TransactionQuery.sortedBy("Descending");
        DateRange range = request.getDateFilter();
        if (range != null) {
            query.setRange(range.getStart() != null ? range.getStart().toInstant().toString() : null,
                    range.getEnd() != null && !range.isOpenEnded() ? range.getEnd().toInstant().toString() : null);
        }
        query.setPage(page);
        query.setPageSize(PAGE_SIZE);
        query.setTransactionNumber(transactionNumber);
        return query;
    }

    /** A page of the recent transactions: those from the request's start on, up to now. */
    public static TransactionQuery forRecent(TransactionRequest request, int page, RequestOptions transaction,
            String transactionNumber, SettingsStore settings) {
        TransactionQuery query = forTransactions(request, page, transaction, transactionNumber, settings);
        query.setRange(query.getStartDate(), null);
        return query;
    }
}

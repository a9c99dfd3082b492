package unnamed;

/**
 * A page of the transactions list to ask the back end for: the date range, the status and the
 * page's size and number.
 */
public class TransactionQuery {
    private String startDate;
    private String endDate;
    private String status;
    private int pageSize;
    private int pageNumber;
    private String sort;
    private String transactionNumber;
    private boolean forExport;

    public TransactionQuery() {
    }

    /** A query whose transactions come in the given order ("Ascending" or "Descending" by time). */
    public static TransactionQuery sortedBy(String sort) {
        TransactionQuery query = new TransactionQuery();
        query.sort = sort;
        return query;
    }

    /** The range's first and last time (ISO-8601 instants; null for no bound). */
    public void setRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setPage(int page) {
        this.pageNumber = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Narrows the query to the transaction of that number; null for all. */
    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String getSort() {
        return sort;
    }

    /** Whether the query is for a file export rather than a screen. */
    public void setForExport(boolean forExport) {
        this.forExport = forExport;
    }

    public boolean isForExport() {
        return forExport;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStatus() {
        return status;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}

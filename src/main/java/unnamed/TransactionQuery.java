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

    public TransactionQuery() {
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

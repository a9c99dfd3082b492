package unnamed;

/**
 * The state of the request being served: the client's transaction id and customer text, the current
 * transaction, the stored request id with the time it was stored (0 when none), and the terminal's
 * default reference.
 */
public class TerminalState {
    private String clientTransactionId;
    private String customerTransactions;
    private RequestOptions currentTransaction;
    private String storedRequestId;
    private long storedRequestTime;
    private String defaultTerminalRef;

    public String getClientTransactionId() {
        return clientTransactionId;
    }

    public void setClientTransactionId(String clientTransactionId) {
        this.clientTransactionId = clientTransactionId;
    }

    public String getCustomerTransactions() {
        return customerTransactions;
    }

    public void setCustomerTransactions(String customerTransactions) {
        this.customerTransactions = customerTransactions;
    }

    public RequestOptions getCurrentTransaction() {
        return currentTransaction;
    }

    public void setCurrentTransaction(RequestOptions currentTransaction) {
        this.currentTransaction = currentTransaction;
    }

    public String getStoredRequestId() {
        return storedRequestId;
    }

    public void setStoredRequestId(String storedRequestId) {
        this.storedRequestId = storedRequestId;
    }

    public long getStoredRequestTime() {
        return storedRequestTime;
    }

    public void setStoredRequestTime(long storedRequestTime) {
        this.storedRequestTime = storedRequestTime;
    }

    public String getDefaultTerminalRef() {
        return defaultTerminalRef;
    }

    public void setDefaultTerminalRef(String defaultTerminalRef) {
        this.defaultTerminalRef = defaultTerminalRef;
    }
}

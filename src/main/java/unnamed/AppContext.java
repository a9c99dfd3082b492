package unnamed;

/**
 * The payment context: the transaction in progress, whether the context is ready for one, and the
 * request of the other app that asked for the payment, with the response it gets.
 */
public class AppContext {
    private Transaction transaction;
    private boolean ready;
    private ThirdPartyRequest request;
    private ThirdPartyResponse response;
    private String transactionNumber;

    /** The build's configuration (its printer, its terminal). */
    public AppConfig config() {
        return AppConfig.INSTANCE;
    }

    /** The number of the one transaction the history is narrowed to; null for all. */
    public String getTransactionNumber() {
        return transactionNumber;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** The transaction in progress, or null when there is none. */
    public Transaction getTransaction() {
        return transaction;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    /** The request of the other app that asked for the payment, or null when none did. */
    public ThirdPartyRequest getRequest() {
        return request;
    }

    public void setRequest(ThirdPartyRequest request) {
        this.request = request;
    }

    /** Keeps the response for the other app that asked for the payment. */
    public void sendResponse(ThirdPartyResponse response) {
        this.response = response;
    }

    /** The response last given for the other app, or null. */
    public ThirdPartyResponse getResponse() {
        return response;
    }
}

package unnamed;

import okhttp3.Request;

/**
 * The answer to sending a card transaction for an order through a channel (the back end's
 * transaction response), with its request and time and the JSON body that was sent; when the back
 * end gave no transaction, the HTTP status of its answer (0 while none came).
 */
public class TransactionOptions extends TransactionResponse2 implements CallbackAdapter.Answered<TransactionOptions> {
    private final transient Request request;
    private final transient long timestamp;
    private final transient String requestJson;
    public transient int status;

    public TransactionOptions(Request request, long timestamp, String requestJson) {
        this.request = request;
        this.timestamp = timestamp;
        this.requestJson = requestJson;
    }

    @Override
    public void setAnswer(int status, TransactionOptions body) {
        this.status = status;
    }

    /** Whether the back end answered with a transaction (approved or declined). */
    public boolean hasTransaction() {
        return statusId != null;
    }
}

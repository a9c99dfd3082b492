package unnamed;

import okhttp3.Request;

/**
 * The answer to sending a transaction's channel options, with its request and time, and the JSON
 * body that was sent.
 */
public class TransactionOptions extends PaymentTerminal<Object> {
    private final String requestJson;

    public TransactionOptions(Request request, long timestamp, String requestJson) {
        super(request, timestamp);
        this.requestJson = requestJson;
    }
}

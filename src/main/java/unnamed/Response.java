package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A response that ProxyService hands back to the app that sent the request. */
public class Response {
    public final Request request;
    /** "success" or "fail", as the app's other answers to other apps say it. */
    public final String status;
    public final String message;
    /** The transaction's details where the request has some (order, amount, card, codes). */
    public final Map<String, String> details = new LinkedHashMap<>();

    public Response(Request request, String status, String message) {
        this.request = request;
        this.status = status;
        this.message = message;
    }

    /** Adds the transaction's details as the payment processor holds them. */
    public Response putTransaction(RequestOptions transaction) {
        Object orderCode = PaymentSession.getInstance().getData().getOrderCode();
        if (orderCode != null) {
            details.put("orderCode", String.valueOf(orderCode));
        }
        if (transaction == null) {
            return this;
        }
        details.put("amount", String.valueOf(transaction.getApprovedAmountCents()));
        putIfSet("responseCode", transaction.getResponseCode());
        putIfSet("authorizationCode", transaction.getAuthCode());
        putIfSet("card", transaction.getAccountNumber());
        putIfSet("transactionId", transaction.getTransactionId());
        return this;
    }

    private void putIfSet(String key, String value) {
        if (value != null) {
            details.put(key, value);
        }
    }

    public boolean isSuccess() {
        return "success".equals(status);
    }
}

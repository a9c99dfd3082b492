package unnamed;

import okhttp3.Request;

/**
 * The answer to PaymentApiClient.submitPaymentDetails: the payments of a date range.
 * PaymentApiClient creates it before the call is sent, so it records the outgoing request and the
 * time of sending.
 */
public class PaymentDetailsResponse {
    private final Request request;
    private final long requestTime;
    /** The page's transactions, newest first; null when no answer came. */
    public java.util.List<Transaction2.OrderItem> transactions;
    /** The page's number, from 1. */
    public int page;
    /** How many pages the range has. */
    public int totalPages;

    public PaymentDetailsResponse(Request request, long requestTime) {
        this.request = request;
        this.requestTime = requestTime;
    }

    /** The request that was sent; null when nothing was sent. */
    public Request getRequest() {
        return request;
    }

    /** When the request was sent, in milliseconds since the epoch. */
    public long getRequestTime() {
        return requestTime;
    }
}

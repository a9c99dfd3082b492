package unnamed;

import okhttp3.Request;

/**
 * The answer to a payload posted with PaymentApiClient.postPayload. PaymentApiClient creates it
 * before the call is sent, so it records the outgoing request and the time of sending.
 */
public class PayloadResponse {
    private final Request request;
    private final long requestTime;

    public PayloadResponse(Request request, long requestTime) {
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

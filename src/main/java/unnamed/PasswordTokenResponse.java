package unnamed;

import okhttp3.Request;

/**
 * The auth host's answer to the password-grant token request of
 * PaymentApiClient.fetchPasswordToken. PaymentApiClient creates it before the call is sent, so it
 * records the outgoing request and the time of sending.
 */
public class PasswordTokenResponse {
    private final Request request;
    private final long requestTime;

    public PasswordTokenResponse(Request request, long requestTime) {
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

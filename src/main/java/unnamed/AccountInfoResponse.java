package unnamed;

import okhttp3.Request;

/**
 * The account service's reply about the signed-in user's account. It is created before the call
 * is sent, with the outgoing request and the time of sending.
 */
public class AccountInfoResponse {
    public Request request;
    public long requestTime;

    public AccountInfoResponse(Request request, long requestTime) {
        this.request = request;
        this.requestTime = requestTime;
    }
}

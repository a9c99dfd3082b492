package unnamed;

import okhttp3.Request;

/**
 * The answer to a request authorized with a client token. It is created before the call is sent,
 * with the outgoing request (null when nothing was sent) and the time of sending.
 */
public class AuthResponse {
    public Request request;
    public long requestTime;

    public AuthResponse(Request request, long requestTime) {
        this.request = request;
        this.requestTime = requestTime;
    }
}

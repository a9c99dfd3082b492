package unnamed;

import okhttp3.Request;

/** The reply to an order charge: the request as sent, the time it was sent and the JSON body sent. */
public class CreateOrderHttpResponse {
    public final Request request;
    public final long requestTime;
    public final String requestBody;

    public CreateOrderHttpResponse(Request request, long requestTime, String requestBody) {
        this.request = request;
        this.requestTime = requestTime;
        this.requestBody = requestBody;
    }

    public Request getRequest() {
        return request;
    }

    /** When the request was sent, in epoch milliseconds. */
    public long getRequestTime() {
        return requestTime;
    }

    /** The JSON body that was sent. */
    public String getRequestBody() {
        return requestBody;
    }
}

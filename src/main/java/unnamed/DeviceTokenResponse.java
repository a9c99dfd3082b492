package unnamed;

import okhttp3.Request;

/** The reply to a device-code token request: the request as sent and the time it was sent. */
public class DeviceTokenResponse {
    public final Request request;
    public final long requestTime;

    public DeviceTokenResponse(Request request, long requestTime) {
        this.request = request;
        this.requestTime = requestTime;
    }

    public Request getRequest() {
        return request;
    }

    /** When the request was sent, in epoch milliseconds. */
    public long getRequestTime() {
        return requestTime;
    }
}

package unnamed;

import okhttp3.Request;

/** The reply to a device information upload: the request as sent and the time it was sent. */
public class DeviceInfoResponse {
    public final Request request;
    public final long requestTime;

    public DeviceInfoResponse(Request request, long requestTime) {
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

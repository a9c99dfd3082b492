package unnamed;

import okhttp3.Request;

/** The outcome of a file download: the request, the time it was sent and a message on failure. */
public class DownloadResult {
    public final Request request;
    public final long requestTime;
    public String message;

    public DownloadResult(Request request, long requestTime) {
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

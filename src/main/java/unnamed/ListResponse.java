package unnamed;

import okhttp3.Request;

/** The response to the list request: the request that was sent and when it was sent. */
public class ListResponse {
    public final Request request;
    public final long sentAt;

    public ListResponse(Request request, long sentAt) {
        this.request = request;
        this.sentAt = sentAt;
    }
}

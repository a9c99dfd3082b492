package unnamed;

import okhttp3.Request;

/** The response to a fetch by id: the request that was sent and when it was sent. */
public class FetchByIdResponse {
    public final Request request;
    public final long sentAt;

    public FetchByIdResponse(Request request, long sentAt) {
        this.request = request;
        this.sentAt = sentAt;
    }
}

package unnamed;

import okhttp3.Request;

/** The response to an entity fetch: the request that was sent and when it was sent. */
public class EntityResponse {
    public final Request request;
    public final long sentAt;

    public EntityResponse(Request request, long sentAt) {
        this.request = request;
        this.sentAt = sentAt;
    }
}

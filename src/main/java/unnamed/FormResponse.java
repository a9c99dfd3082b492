package unnamed;

import okhttp3.Request;

/** The response to a form post to the auth host: the request that was sent and when it was sent. */
public class FormResponse {
    public final Request request;
    public final long sentAt;

    public FormResponse(Request request, long sentAt) {
        this.request = request;
        this.sentAt = sentAt;
    }
}

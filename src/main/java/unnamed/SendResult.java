package unnamed;

import okhttp3.Request;

/** The outcome of a list sent to the shared service: the request and what the service answered. */
public class SendResult {
    private final Request request;
    private final String result;

    public SendResult(Request request, String result) {
        this.request = request;
        this.result = result;
    }
}

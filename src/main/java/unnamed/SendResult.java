package unnamed;

import okhttp3.Request;

/** The outcome of a list sent to the shared service: the request and what the service answered (its reply). */
public class SendResult {
    private final Request request;
    private final retrofit2.Response<String> result;

    public SendResult(Request request, retrofit2.Response<String> result) {
        this.request = request;
        this.result = result;
    }
}

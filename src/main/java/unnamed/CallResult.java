package unnamed;

/**
 * The result of a back-end call: a response with its body, a cancelled call, a failed one (its
 * error), or an empty one (none of these).
 */
public class CallResult<T> {
    private final Response<T> response;
    private final boolean cancelled;
    private final Throwable error;

    public CallResult(Response<T> response, boolean cancelled, Throwable error) {
        this.response = response;
        this.cancelled = cancelled;
        this.error = error;
    }

    public boolean isSuccess() {
        return response != null;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isEmpty() {
        return response == null && !cancelled && error == null;
    }

    public Response<T> getResponse() {
        return response;
    }

    /** The response of a call: its body. */
    public static class Response<T> {
        private final T body;

        public Response(T body) {
            this.body = body;
        }

        public T getBody() {
            return body;
        }
    }
}

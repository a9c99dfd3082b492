package unnamed;

/**
 * The result of a back-end call: a response with its body, a cancelled call, or an empty one
 * (neither a response nor cancelled).
 */
public class CallResult<T> {
    private final Response<T> response;
    private final boolean cancelled;

    public CallResult(Response<T> response, boolean cancelled) {
        this.response = response;
        this.cancelled = cancelled;
    }

    public boolean isSuccess() {
        return response != null;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isEmpty() {
        return response == null && !cancelled;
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

package unnamed;

/** Hands the responses of requests to their states. */
public class RequestController {
    /** A response with its status code and body. */
    public static final class Response {
        public final int code;
        public final String body;

        public Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    /** Records the response on the request's state and returns it. */
    public static Object handleResponse(RequestController controller, RequestState state, Response response) {
        state.lastResponse = response;
        return response;
    }
}

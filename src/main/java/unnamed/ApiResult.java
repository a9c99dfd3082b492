package unnamed;

/**
 * The state of a call to the back end as a flow reports it: loading, succeeded with its data,
 * failed with the service's error, or failed to reach the service.
 */
public abstract class ApiResult<T> {
    /** The call is under way. */
    public static class Loading<T> extends ApiResult<T> {
    }

    /** The call succeeded with its data. */
    public static class Success<T> extends ApiResult<T> {
        private final T data;

        public Success(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    /** The service could not be reached. */
    public static class NetworkError<T> extends ApiResult<T> {
        private final Throwable cause;

        public NetworkError(Throwable cause) {
            this.cause = cause;
        }

        public Throwable getCause() {
            return cause;
        }
    }

    /** The service answered with an error. */
    public static class Error<T> extends ApiResult<T> {
        private final String requestId;
        private final ErrorBody errorBody;
        private final ErrorResponse response;

        public Error(String requestId, ErrorBody errorBody, ErrorResponse response) {
            this.requestId = requestId;
            this.errorBody = errorBody;
            this.response = response;
        }

        /** The id of the failed request. */
        public String getRequestId() {
            return requestId;
        }

        /** The error the service sent. */
        public ErrorBody getErrorBody() {
            return errorBody;
        }

        /** The response that carried the error, with what failed. */
        public ErrorResponse getResponse() {
            return response;
        }
    }

    /** The body of a service error: the HTTP status, the service's error code and its message. */
    public static class ErrorBody {
        public Integer status;
        public int errorCode;
        public String message;
    }

    /** A failed response with the data that says what failed. */
    public static class ErrorResponse {
        private final FailureData data;

        public ErrorResponse(FailureData data) {
            this.data = data;
        }

        public FailureData getData() {
            return data;
        }
    }

    /** Which configurations failed to download. */
    public static class FailureData {
        public ConfigFailure failureType;
    }
}

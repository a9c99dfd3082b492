package unnamed;

/**
 * What a device-init request flow reports, one state at a time: a progress message, the data it
 * returned, the service's error (its code, event and message), or a failure to reach the service.
 */
public abstract class RequestResult<T> {
    private RequestResult() {
    }

    /** A progress message to show while the request runs. */
    public static class Message<T> extends RequestResult<T> {
        private final String value;

        public Message(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The request succeeded with its data, which may be null. */
    public static class Data<T> extends RequestResult<T> {
        private final T value;

        public Data(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }

    /** The service answered with an error. */
    public static class Error<T> extends RequestResult<T> {
        private final ErrorInfo value;

        public Error(ErrorInfo value) {
            this.value = value;
        }

        public ErrorInfo getValue() {
            return value;
        }
    }

    /** The service could not be reached, or the request threw. */
    public static class Failure<T> extends RequestResult<T> {
        private final Throwable value;

        public Failure(Throwable value) {
            this.value = value;
        }

        public Throwable getValue() {
            return value;
        }
    }

    /** A service error: its code, the event that names it and its message. */
    public static class ErrorInfo {
        public final int code;
        public final ErrorEvent errorEvent;
        public final String message;

        public ErrorInfo(int code, ErrorEvent errorEvent, String message) {
            this.code = code;
            this.errorEvent = errorEvent;
            this.message = message;
        }
    }
}

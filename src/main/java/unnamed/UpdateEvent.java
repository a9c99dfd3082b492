package unnamed;

/**
 * An update on a presenter's work, delivered to a ResultCallback: loading, then success, failure,
 * not allowed or completed. Success and failure carry the result.
 */
public abstract class UpdateEvent<T> {

    public static class Loading<T> extends UpdateEvent<T> {
    }

    public static class Success<T> extends UpdateEvent<T> {
        public final T result;

        public Success(T result) {
            this.result = result;
        }
    }

    /** The work goes on: the progress it has reached. */
    public static class Progress<T> extends UpdateEvent<T> {
        public final T result;

        public Progress(T result) {
            this.result = result;
        }
    }

    public static class Failure<T> extends UpdateEvent<T> {
        public final T result;

        public Failure(T result) {
            this.result = result;
        }
    }

    /** The work is not allowed in the current configuration. */
    public static class NotAllowed<T> extends UpdateEvent<T> {
    }

    public static class Completed<T> extends UpdateEvent<T> {
    }
}

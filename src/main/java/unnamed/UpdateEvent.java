package unnamed;

/** One update of an asynchronous request: it is loading, it succeeded, or it failed. */
public abstract class UpdateEvent<T> {

    /** The request is under way. */
    public static final class Loading<T> extends UpdateEvent<T> {
    }

    /** The request succeeded with result. */
    public static final class Success<T> extends UpdateEvent<T> {
        public final T result;

        public Success(T result) {
            this.result = result;
        }
    }

    /** The request failed; result carries the failure's details. */
    public static final class Failure<T> extends UpdateEvent<T> {
        public final T result;

        public Failure(T result) {
            this.result = result;
        }
    }
}

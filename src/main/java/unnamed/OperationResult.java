package unnamed;

/**
 * The outcome of an operation: a Success with its value, or a Failure with the PaymentError that
 * stopped it. onSuccess and onFailure pass the outcome to a callback when it is of their kind and
 * return the same result, so they chain.
 */
public abstract class OperationResult<T> {

    /** The operation finished with a value, which may be null. */
    public static class Success<T> extends OperationResult<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }

    /** The operation failed with an error. */
    public static class Failure<T> extends OperationResult<T> {
        public final PaymentError value;

        public Failure(PaymentError value) {
            this.value = value;
        }

        public PaymentError getValue() {
            return value;
        }
    }

    /** The success's value, or null for a Failure. */
    public T getData() {
        return this instanceof Success ? ((Success<T>) this).value : null;
    }

    /** This result as a Success; throws ClassCastException for a Failure. */
    public Success<T> asSuccess() {
        return (Success<T>) this;
    }

    /** This result as a Failure; throws ClassCastException for a Success. */
    public Failure<T> asFailure() {
        return (Failure<T>) this;
    }

    public OperationResult<T> onSuccess(Callback<Success<T>> callback) {
        if (this instanceof Success) {
            callback.call((Success<T>) this);
        }
        return this;
    }

    public OperationResult<T> onFailure(Callback<Failure<T>> callback) {
        if (this instanceof Failure) {
            callback.call((Failure<T>) this);
        }
        return this;
    }
}

package unnamed;

/**
 * A value that a screen observes, by kind: content to show, a state of the flow, or a single
 * value. Each kind keeps what it carries.
 */
public abstract class Resource<T> {
    private final T data;

    protected Resource(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /** The flow's end, with what it ended with. */
    public static <T> Resource<T> success(T data) {
        return new SuccessResource<>(data);
    }

    /** The flow's failure, with its error. */
    public static <T> Resource<T> error(PaymentError error) {
        return new ErrorResource<>(error);
    }

    /** Content to show. */
    public static final class ContentResource<T> extends Resource<T> {
        public ContentResource(T content) {
            super(content);
        }
    }

    /** A state of the flow. */
    public static final class StateResource<T> extends Resource<T> {
        public StateResource(T state) {
            super(state);
        }
    }

    /** A single value. */
    public static final class ValueResource<T> extends Resource<T> {
        public ValueResource(T value) {
            super(value);
        }
    }

    /** The flow is loading. */
    public static final class LoadingResource<T> extends Resource<T> {
        public LoadingResource(T data) {
            super(data);
        }
    }

    /** The flow reached its end; it carries what it ended with. */
    public static final class SuccessResource<T> extends Resource<T> {
        public SuccessResource(T data) {
            super(data);
        }
    }

    /** The flow failed; it carries the error. */
    public static final class ErrorResource<T> extends Resource<T> {
        private final TransactionError2 error;

        public ErrorResource(TransactionError2 error) {
            super(null);
            this.error = error;
        }

        public TransactionError2 getError() {
            return error;
        }

        /** The error as a payment's error (with its type); null where it carries none of that kind. */
        public PaymentError error() {
            return error instanceof PaymentError paymentError ? paymentError : null;
        }
    }
}

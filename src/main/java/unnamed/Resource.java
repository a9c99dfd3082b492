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
}

package unnamed;

/** Creates the request flows of the device set-up presenters. */
public final class FlowFactory {
    public static final Builder instance = new Builder();

    private FlowFactory() {
    }

    /** Creates a flow bound to a scope. */
    public static final class Builder {
        public <T> FlowObservable<T> create(FlowScope scope) {
            return new FlowObservable<>(scope);
        }
    }
}

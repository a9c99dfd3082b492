package unnamed;

/** The owner (e.g. a presenter) whose lifetime bounds the requests of a flow. */
public final class FlowScope {
    private final Object owner;

    private FlowScope(Object owner) {
        this.owner = owner;
    }

    public static FlowScope of(Object owner) {
        return new FlowScope(owner);
    }

    public Object getOwner() {
        return owner;
    }
}

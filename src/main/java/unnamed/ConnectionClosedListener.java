package unnamed;

/** Told when the client of a local API request closes its connection before the answer. */
public interface ConnectionClosedListener {
    void invoke();
}

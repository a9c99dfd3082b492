package unnamed;

/** Event sink that drops everything; the delegate, if any, is only kept. */
public class NoOpEventSink implements EventSink {
    public final EventSink delegate;

    public NoOpEventSink(EventSink delegate) {
        this.delegate = delegate;
    }
}

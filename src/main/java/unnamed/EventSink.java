package unnamed;

/** Receiver of events; EventSinkHolder keeps the one in use. */
public interface EventSink {
}

/*
 * Static volatile EventSink slot, starting at DEFAULT, that getInstance reads from any thread.
 */
package unnamed;

public final class EventSinkHolder {

    public static final EventSink DEFAULT = new NoOpEventSink(null);

    public static volatile EventSink sInstance = DEFAULT;

    public static EventSink getInstance() {
        return sInstance;
    }
}

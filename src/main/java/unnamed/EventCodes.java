package unnamed;

/** Event ids under which errors are logged. */
public final class EventCodes {
    /** Writing to external storage failed (placeholder: the real id is not known yet). */
    public static final int EXTERNAL_STORAGE_ERROR = 0;

    private EventCodes() {
    }
}

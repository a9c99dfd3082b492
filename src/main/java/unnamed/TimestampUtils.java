package unnamed;

/** Gives the time that preloaded transactions are stamped with. */
public class TimestampUtils {
    /** Now, in milliseconds since the epoch. */
    public long now() {
        return System.currentTimeMillis();
    }
}

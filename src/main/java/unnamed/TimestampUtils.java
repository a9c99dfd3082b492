package unnamed;

/** Gives the time that preloaded transactions are stamped with (preloaded transactions are refused here). */
public class TimestampUtils {
}

package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the app logs and stores them. */
public final class DateUtils {
    private DateUtils() {
    }

    public static Date now() {
        return new Date();
    }

    /** ISO 8601 with milliseconds and zone, as events are stored. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(date);
    }

    /** Local date and time, as shown in reports. */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /** The date in the given pattern, local time. */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** The given number of hours in milliseconds. */
    public static long hoursToMillis(double hours) {
        return (long) (hours * 60 * 60 * 1000);
    }
}

package unnamed;

import java.util.Calendar;
import java.util.Date;

/** Times of the day for scheduled work. */
public final class ScheduleUtils {
    private ScheduleUtils() {
    }

    /**
     * Today at hour:minute (local time, seconds cleared). The time is not moved to the next day
     * when it has passed, so a caller's delay to it can be negative.
     */
    public static Date nextTime(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}

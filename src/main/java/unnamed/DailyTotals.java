package unnamed;

import java.util.Calendar;
import java.util.Date;

/** The day's transaction totals of the terminal. */
public final class DailyTotals {
    private DailyTotals() {
    }

    /** The day so far on this terminal: from midnight, open-ended. */
    public static DateRange today() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return new DateRange(DeviceStateStore.getInstance().getTerminalId(), null, null, midnight.getTime(), new Date(), true);
    }

    /** The totals the repository loads for a range of the day: the range and its summary. */
    public static final class Summary {
        public final DateRange range;
        public final TransactionSummary summary;

        public Summary(DateRange range, TransactionSummary summary) {
            this.range = range;
            this.summary = summary;
        }
    }
}

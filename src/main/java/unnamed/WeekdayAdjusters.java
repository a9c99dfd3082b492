/*
 * Date adjusters that move a temporal to a given day of the week. previousOrSame and nextOrSame
 * build a DayOfWeekAdjuster, which compares the ISO day numbers and adds or subtracts the day gap.
 */
package unnamed;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalAdjuster;

public final class WeekdayAdjusters {

    /**
     * Bit 0 of mode picks the direction (0 forward, 1 backward); modes below 2 leave a value
     * already on the target day unchanged.
     */
    public static final class DayOfWeekAdjuster implements TemporalAdjuster {

        public final int mode;
        public final int dayOfWeek;

        public DayOfWeekAdjuster(int mode, DayOfWeek dayOfWeek) {
            Jdk8Methods.requireNonNull(dayOfWeek, "");
            this.mode = mode;
            // ISO numbering is stored: 1 for Monday through 7 for Sunday. A null day of week is
            // rejected by requireNonNull.
            this.dayOfWeek = dayOfWeek.getValue();
        }

        @Override
        public Temporal adjustInto(Temporal value) {
            int calDow = value.get(ChronoField.DAY_OF_WEEK);
            if (mode < 2 && calDow == dayOfWeek) {
                return value;
            }
            if ((mode & 1) == 0) {
                int daysDiff = calDow - dayOfWeek;
                // Forward example: from Friday (5) to Monday (1), the difference 4 gives 7 - 4 = 3
                // days ahead. From Monday to Friday, the difference -4 gives 4 days ahead.
                return value.plus((daysDiff >= 0 ? 7 - daysDiff : -daysDiff), ChronoUnit.DAYS);
            } else {
                int daysDiff = dayOfWeek - calDow;
                // Backward example: from Monday (1) to the previous Friday (5), the difference 4
                // gives 3 days back. A difference of 0 reached here moves a full week.
                return value.minus((daysDiff >= 0 ? 7 - daysDiff : -daysDiff), ChronoUnit.DAYS);
            }
        }
    }

    public static TemporalAdjuster previousOrSame(DayOfWeek dayOfWeek) {
        return new DayOfWeekAdjuster(1, dayOfWeek);
    }

    public static TemporalAdjuster nextOrSame(DayOfWeek dayOfWeek) {
        return new DayOfWeekAdjuster(0, dayOfWeek);
    }
}

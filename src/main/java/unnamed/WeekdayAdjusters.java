package unnamed;

public final class WeekdayAdjusters {

    public static final class DayOfWeekAdjuster implements DateAdjuster {

        public final int mode;
        public final int dayOfWeek;

        public DayOfWeekAdjuster(int mode, DayOfWeekSpec dayOfWeek) {
            ArgumentChecks.checkNotNull(dayOfWeek, "");
            this.mode = mode;
            this.dayOfWeek = dayOfWeek.getValue();
        }

        @Override
        public DateValue adjustInto(DateValue value) {
            int calDow = value.get(DayOfWeekField.INSTANCE);
            if (mode < 2 && calDow == dayOfWeek) {
                return value;
            }
            if ((mode & 1) == 0) {
                int daysDiff = calDow - dayOfWeek;
                return value.plus((daysDiff >= 0 ? 7 - daysDiff : -daysDiff), DateUnit.DAYS);
            } else {
                int daysDiff = dayOfWeek - calDow;
                return value.minus((daysDiff >= 0 ? 7 - daysDiff : -daysDiff), DateUnit.DAYS);
            }
        }
    }

    public static DateAdjuster previousOrSame(DayOfWeekSpec dayOfWeek) {
        return new DayOfWeekAdjuster(1, dayOfWeek);
    }

    public static DateAdjuster nextOrSame(DayOfWeekSpec dayOfWeek) {
        return new DayOfWeekAdjuster(0, dayOfWeek);
    }
}

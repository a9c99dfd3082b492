package unnamed;

/** The day's transaction totals of the terminal. */
public final class DailyTotals {
    private DailyTotals() {
    }

    /** The totals the repository loads for the day; their fields come with the totals job. */
    public static final class Summary {
    }
}

package unnamed;

/** Loads the terminal's daily totals from the backend; the call comes with its job. */
public class PosTotalsRepository {

    public OperationResult<DailyTotals.Summary> load() {
        throw new UnsupportedOperationException("the daily totals come with their job");
    }
}

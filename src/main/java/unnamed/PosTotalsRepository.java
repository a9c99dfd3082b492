package unnamed;

import java.io.IOException;

/** Loads the terminal's daily totals from the backend. */
public class PosTotalsRepository {

    /** The day's totals so far (DailyTotals.today); no answer fails with CONNECTION_ERROR. */
    public OperationResult<DailyTotals.Summary> load() {
        return load(DailyTotals.today());
    }

    /** The totals of the range (an open-ended one up to now); no answer fails with CONNECTION_ERROR. */
    public OperationResult<DailyTotals.Summary> load(DateRange range) {
        try {
            TransactionSummary summary = new PaymentApiClient().fetchReportSummary(range.getTerminalId(), range.getStartDate(),
                range.isOpenEnded() ? new java.util.Date() : range.getEndDate());
            return summary != null ? new OperationResult.Success<>(new DailyTotals.Summary(range, summary))
                : new OperationResult.Failure<>(new PaymentError(ErrorCode.API_ERROR));
        } catch (IOException e) {
            return new OperationResult.Failure<>(new PaymentError(ErrorCode.CONNECTION_ERROR, e.getMessage()));
        }
    }
}

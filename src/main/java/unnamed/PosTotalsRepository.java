package unnamed;

import java.io.IOException;

/** Loads the terminal's daily totals from the backend. */
public class PosTotalsRepository {

    /** The day's totals so far (DailyTotals.today); no answer fails with CONNECTION_ERROR. */
    public OperationResult<DailyTotals.Summary> load() {
        DateRange today = DailyTotals.today();
        try {
            TransactionSummary summary = new PaymentApiClient().fetchReportSummary(today.getTerminalId(), today.getStartDate(), new java.util.Date());
            return summary != null ? new OperationResult.Success<>(new DailyTotals.Summary(today, summary))
                : new OperationResult.Failure<>(new PaymentError(ErrorCode.API_ERROR));
        } catch (IOException e) {
            return new OperationResult.Failure<>(new PaymentError(ErrorCode.CONNECTION_ERROR, e.getMessage()));
        }
    }
}

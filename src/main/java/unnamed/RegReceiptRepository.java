package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The registered (AADE) receipts waiting for payment: a summary flow of the pending ones and the
 * marking of receipts as paid by a transaction. The store comes with its job.
 */
public class RegReceiptRepository {

    public Flow<TerminalsSummary> observePending() {
        throw new UnsupportedOperationException("the reg-receipt store comes with its job");
    }

    public void markPaid(String transactionId, List<String> receiptIds) {
        throw new UnsupportedOperationException("the reg-receipt store comes with its job");
    }
}

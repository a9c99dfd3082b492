package unnamed;

import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The registered (AADE) receipts waiting for payment: the preloaded transactions the terminal keeps
 * unpaid (the preloaded store, w8d), whose receipts were registered before they are paid. A summary
 * flow of the terminals with pending ones (this terminal, while any wait) and the marking of
 * receipts as paid by a transaction.
 */
public class RegReceiptRepository {

    public Flow<TerminalsSummary> observePending() {
        return FlowKt.flowOn(FlowKt.asFlow(() -> new TerminalsSummary(p26.graph().w8d().e7d.countUnpaid() > 0 ? 1 : 0)),
            Dispatchers.getIO());
    }

    /** Marks the receipts of those ids paid by the transaction, off the main thread. */
    public void markPaid(String transactionId, List<String> receiptIds) {
        List<String> ids = List.copyOf(receiptIds);
        AsyncCall.of(() -> {
            for (String id : ids) {
                p26.graph().w8d().markPaid(Long.parseLong(id), transactionId);
            }
            return ids;
        }).onError(Logger2::logError).run();
    }
}

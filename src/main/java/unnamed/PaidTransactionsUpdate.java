package unnamed;

import java.util.List;

/**
 * Input of the use case that marks preloaded transactions paid: the paying transaction's id, the
 * sessions it paid and the result of the payment.
 */
public class PaidTransactionsUpdate {
    public final String transactionId;
    public final List<String> sessionIds;
    public final PaidResult result;

    public PaidTransactionsUpdate(String transactionId, List<String> sessionIds, PaidResult result) {
        this.transactionId = transactionId;
        this.sessionIds = sessionIds;
        this.result = result;
    }
}

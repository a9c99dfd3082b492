package unnamed;

import com.daltatec.spoc.payapp.transactionBroker.model.PaymentRecord;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Completes the fiscal (AADE) registration of the transactions with the given ids (suspend
 * execute); the result lists the payments to register next.
 */
public class CompleteAadeTransactionsUseCase {

    /** The payments the completion hands back. */
    public static final class Result {
        private final List<PaymentRecord> payments;

        public Result(List<PaymentRecord> payments) {
            this.payments = payments;
        }

        public List<PaymentRecord> getPayments() {
            return payments;
        }
    }

    public Object execute(List<String> ids, Continuation<? super Result> continuation) {
        throw new UnsupportedOperationException("AADE completion comes with the fiscal registration job");
    }
}

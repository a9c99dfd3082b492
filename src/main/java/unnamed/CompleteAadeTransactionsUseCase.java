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

    /**
     * Registers the transactions' receipts (RegisterAadeReceiptsUseCase, which ends the call with the
     * reason of one not registered); the payments to register next are those transactions, each
     * under its id.
     */
    public Object execute(List<String> ids, Continuation<? super Result> continuation) {
        List<PaymentRecord> payments = new java.util.ArrayList<>();
        for (String id : ids) {
            payments.add(new PaymentRecord(id));
        }
        return new RegisterAadeReceiptsUseCase().execute(ids, continuation, registered -> new Result(payments));
    }
}

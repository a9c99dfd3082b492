package unnamed;

import com.daltatec.spoc.payapp.transactionBroker.model.PaymentRecord;
import com.daltatec.spoc.payapp.transactionBroker.model.ReceiptRecord;

import kotlin.coroutines.Continuation;

/**
 * The model that reports paid transactions and registered receipts of the transaction broker to
 * the back end. Each call is a suspending call that gives the paid result of the transaction.
 */
public class AppStatusModel {
    /** Reports a paid transaction (the payment's session is its transaction) as its receipt is reported, and gives its paid result. */
    public Object submitPayment(PaymentRecord payment, Continuation<? super PaidResult> continuation) {
        return submitReceipt(new ReceiptRecord(ReceiptRecord.Type.RECEIPT, payment.getSessionId(), null), continuation);
    }

    /** Reports a registered receipt and gives the paid result of its transaction. */
    public Object submitReceipt(ReceiptRecord receipt, Continuation<? super PaidResult> continuation) {
        FiscalData registration = p26.get().byTransaction(receipt.getTransactionId());
        if (registration != null) {
            p26.graph().m1i().update(registration);
        }
        return new PaidResult(receipt.getTransactionId());
    }
}

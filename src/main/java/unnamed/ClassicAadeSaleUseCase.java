package unnamed;

import com.daltatec.spoc.payapp.transactionBroker.model.ReceiptRecord;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Registers a classic fiscal (AADE) sale for the transactions with the given ids (suspend
 * execute); the result is the registered receipt.
 */
public class ClassicAadeSaleUseCase {

    /** Registers the receipts as RegisterAadeReceiptsUseCase does; the result is a reg-receipt, marked paid by its transaction id. */
    public Object execute(List<String> ids, Continuation<? super ReceiptRecord> continuation) {
        return new RegisterAadeReceiptsUseCase().execute(ids, continuation,
            registered -> new ReceiptRecord(ReceiptRecord.Type.REG_RECEIPT, registered.getTransactionId(), registered.getMark()));
    }
}

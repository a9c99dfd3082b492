package unnamed;

import com.daltatec.spoc.payapp.transactionBroker.model.ReceiptRecord;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Registers a classic fiscal (AADE) sale for the transactions with the given ids (suspend
 * execute); the result is the registered receipt.
 */
public class ClassicAadeSaleUseCase {

    /** Registers the receipts as RegisterAadeReceiptsUseCase does; the result is a reg-receipt, marked paid by its transaction id. */
    public Object execute(List<String> ids, Continuation<? super ReceiptRecord> continuation) {
        Object result = new RegisterAadeReceiptsUseCase().execute(ids, new Continuation<ReceiptRecord>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object resumed) {
                // A failure goes on as it is.
                continuation.resumeWith(resumed instanceof ReceiptRecord registered
                    ? new ReceiptRecord(ReceiptRecord.Type.REG_RECEIPT, registered.getTransactionId(), registered.getMark()) : resumed);
            }
        });
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        ReceiptRecord registered = (ReceiptRecord) result;
        return new ReceiptRecord(ReceiptRecord.Type.REG_RECEIPT, registered.getTransactionId(), registered.getMark());
    }
}

package unnamed;

import com.daltatec.spoc.payapp.transactionBroker.model.ReceiptRecord;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Registers the receipts of the given ids with AADE (the Greek tax authority) and gives the
 * registered receipt; a suspending call that blocks on the provider's answer.
 */
public class RegisterAadeReceiptsUseCase {

    /**
     * Each id is a sale's transaction, registered with the amount of the sale in progress. A
     * registration that was not delivered is kept as failed and its resending scheduled; a refused or
     * failed one ends the call with its reason.
     */
    public Object execute(List<String> ids, Continuation<? super ReceiptRecord> continuation) {
        RequestOptions sale = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        FiscalData last = null;
        for (String id : ids) {
            last = p26.get().register(id, sale.getAmountCents(), sale.getCurrency().getCurrencyCode());
            if (last.status == FiscalStatus.FAILED) {
                p26.graph().cfe().i6f.invoke();
                throw new IllegalStateException("The receipt was not registered (" + last.reason + "); it is kept and sent again");
            }
            if (last.status != FiscalStatus.SENT) {
                throw new IllegalStateException("The receipt was refused: " + last.reason);
            }
        }
        return new ReceiptRecord(ReceiptRecord.Type.RECEIPT, last == null ? null : last.transactionId,
            last == null ? null : last.mark);
    }

    /**
     * The same registration, whose result is what then makes of the registered receipt: at once, or
     * when a registration that suspends resumes its caller. A failure goes on as it is.
     */
    public <T> Object execute(List<String> ids, Continuation<? super T> continuation,
            java.util.function.Function<ReceiptRecord, T> then) {
        Object registered = execute(ids, new Continuation<ReceiptRecord>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result instanceof kotlin.Result.Failure ? result : then.apply((ReceiptRecord) result));
            }
        });
        if (registered == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return registered;
        }
        return then.apply((ReceiptRecord) registered);
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Marks the preloaded transactions a payment paid (their ids, in the preloaded store) as paid by its transaction. */
public class UpdatePaidTransactionsUseCase {

    public Object execute(PaidTransactionsUpdate update, Continuation<? super Unit> continuation) {
        for (String id : update.sessionIds) {
            p26.graph().w8d().markPaid(Long.parseLong(id), update.transactionId);
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Records on the back end which preloaded transactions a payment paid (a suspending call). */
public class UpdatePaidTransactionsUseCase {

    public Object execute(PaidTransactionsUpdate update, Continuation<? super Unit> continuation) {
        throw new UnsupportedOperationException("updating paid transactions comes with its job");
    }
}

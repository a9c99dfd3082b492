package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reports a failed transaction to the backend, marking whether a connection error caused it; a
 * suspending call whose backend call comes with its job.
 */
public class ReportFailureUseCase {

    public Object execute(boolean connectionError, Continuation<? super Unit> continuation) {
        throw new UnsupportedOperationException("the failure report comes with its job");
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Activates the device against the backend; a suspending call whose work comes with the
 * activation job. force asks for a fresh activation status; progress receives the status
 * messages the presenter shows while it runs.
 */
public class ActivationUseCase {

    public Object activate(boolean force, Object progress, Continuation<? super Unit> continuation) {
        throw new UnsupportedOperationException("the device activation comes with its job");
    }
}

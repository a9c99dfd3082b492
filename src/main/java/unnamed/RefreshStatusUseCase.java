package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Refreshes the terminal's status from the backend; a suspending call whose work comes with its job. */
public class RefreshStatusUseCase {

    public Object execute(Continuation<? super Unit> continuation) {
        throw new UnsupportedOperationException("the status refresh comes with its job");
    }
}

package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/** Downloads the terminal's parameters from the back end (a suspending call). */
public class UpdateParametersUseCase {

    public Object execute(CoroutineScope scope, Continuation<?> continuation) {
        throw new UnsupportedOperationException("updating the parameters comes with its job");
    }
}

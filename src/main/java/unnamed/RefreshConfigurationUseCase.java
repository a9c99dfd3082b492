package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Downloads the terminal's configuration again (force skips the freshness check); a suspending
 * call (the continuation form Kotlin gives) whose backend call comes with its job.
 */
public class RefreshConfigurationUseCase {

    public Object execute(boolean force, Continuation<? super Unit> continuation) {
        throw new UnsupportedOperationException("the configuration refresh comes with its job");
    }
}

package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Downloads the terminal configuration from the back end, in the suspending shape that
 * RequestRunner runs: forced or only when due, in the request's scope.
 */
public class DownloadConfigurationUseCase {

    public Object execute(boolean force, CoroutineScope scope, Continuation<Object> continuation) {
        throw new UnsupportedOperationException("downloading the configuration comes with its job");
    }
}

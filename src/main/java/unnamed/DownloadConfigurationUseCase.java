package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Downloads the terminal configuration from the back end, in the suspending shape that
 * RequestRunner runs: forced or only when due, in the request's scope.
 */
public class DownloadConfigurationUseCase {

    /**
     * The configuration is the card schemes' (CB, CONECS) that the card parameters enable: a
     * terminal with neither has none to download, and succeeds at once.
     */
    public Object execute(boolean force, CoroutineScope scope, Continuation<Object> continuation) {
        if (!CardParamsRegistry.isCbEnabled() && !CardParamsRegistry.isConecsEnabled()) {
            return new ApiResult.Success<>(null);
        }
        throw new UnsupportedOperationException("downloading the schemes' configuration comes with its job");
    }
}

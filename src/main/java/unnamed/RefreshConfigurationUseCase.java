package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Downloads the terminal's configuration again (force skips the freshness check); a suspending
 * call (the continuation form Kotlin gives): the terminal's parameters (UpdateParametersUseCase),
 * then the domestic schemes' card parameters they list (DownloadConfigurationUseCase).
 */
public class RefreshConfigurationUseCase {

    /** The parameters' Error or NetworkError where they fail, else the card parameters' outcome. */
    @SuppressWarnings("unchecked")
    public Object execute(boolean force, Continuation<? super Unit> continuation) {
        Object parameters = new UpdateParametersUseCase().execute(null, continuation);
        if (!(parameters instanceof ApiResult.Success)) {
            return parameters;
        }
        return new DownloadConfigurationUseCase().execute(force, null, (Continuation<Object>) (Continuation<?>) continuation);
    }
}

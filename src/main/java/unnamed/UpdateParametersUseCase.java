package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/** Downloads the terminal's parameters from the back end (a suspending call). */
public class UpdateParametersUseCase {

    /**
     * Fetches the terminal's parameters again (AccountApiClient.updateTerminalParameters stores
     * them): Success with them, Error with the service's answer, NetworkError when it is not reached.
     */
    public Object execute(CoroutineScope scope, Continuation<?> continuation) {
        RequestResult<ResellerParams> result = AppContainer.getContainer().getAccountApiClient()
            .updateTerminalParameters(AppContainer.getInstance().getSerialNumber());
        if (result instanceof RequestResult.Data<ResellerParams> data) {
            return new ApiResult.Success<>(data.getValue());
        }
        if (result instanceof RequestResult.Error<ResellerParams> error) {
            ApiResult.ErrorBody body = new ApiResult.ErrorBody();
            body.status = error.getValue().code;
            body.message = error.getValue().message;
            return new ApiResult.Error<>(null, body, new ApiResult.ErrorResponse(new ApiResult.FailureData()));
        }
        return new ApiResult.NetworkError<>(result instanceof RequestResult.Failure<ResellerParams> failure
            ? failure.getValue() : null);
    }
}

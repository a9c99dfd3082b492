package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Updates the terminal's parameters from the back end, in the suspending shape the device-init
 * flow runs: the update's result goes to the source.
 */
public class ParametersUseCase {
    @SuppressWarnings("unchecked")
    public Object execute(FlowCollector source, Continuation<? super StatusPollResult> continuation) {
        RequestResult<ResellerParams> result = AppContainer.getContainer().getAccountApiClient()
            .updateTerminalParameters(AppContainer.getInstance().getSerialNumber());
        return source.emit(result, (Continuation<? super Unit>) continuation);
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Asks the back end whether the device is activated and then updates the terminal's parameters (a
 * suspending call); force asks for a fresh activation status; progress receives the result.
 */
public class ActivationUseCase {

    @SuppressWarnings("unchecked")
    public Object activate(boolean force, Object progress, Continuation<? super Unit> continuation) {
        // The back end is asked every time; force is the only way the presenter calls it.
        FlowCollector<Object> source = (FlowCollector<Object>) progress;
        AccountApiClient client = AppContainer.getContainer().getAccountApiClient();
        String serialNumber = AppContainer.getInstance().getSerialNumber();
        RequestResult<?> result = client.requestDeviceActivation(serialNumber);
        if (result instanceof RequestResult.Data<?>) {
            result = client.updateTerminalParameters(serialNumber);
        }
        return source.emit(result, continuation);
    }
}

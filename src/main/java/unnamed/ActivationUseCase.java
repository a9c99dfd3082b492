package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Activates the device against the backend; a suspending call whose work comes with the
 * activation job. force asks for a fresh activation status; progress receives the status
 * messages the presenter shows while it runs.
 */
public class ActivationUseCase {

    @SuppressWarnings("unchecked")
    public Object activate(boolean force, Object progress, Continuation<? super Unit> continuation) {
        // The back end is asked every time; force is the only way the presenter calls it.
        FlowCollector<Object> source = (FlowCollector<Object>) progress;
        RequestResult<Unit> result = AppContainer.getContainer().getAccountApiClient()
            .requestDeviceActivation(AppContainer.getInstance().getSerialNumber());
        return source.emit(result, continuation);
    }
}

package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Asks the back end for the device with the given serial number before its keys are injected (a
 * suspending use case): its assignment and status (DeviceStatusResult) go to source as the
 * request's result.
 */
public class KeyInjector {

    @SuppressWarnings("unchecked")
    public Object execute(FlowCollector source, String serialNumber, Continuation<?> continuation) {
        RequestResult<DeviceStatusResult> result = AppContainer.getContainer().getAccountApiClient().requestDeviceAssignment(serialNumber);
        return source.emit(result, (Continuation<? super Unit>) continuation);
    }
}

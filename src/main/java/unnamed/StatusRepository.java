package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Asks the back end for the device's live status (a suspending call). */
public class StatusRepository {

    @SuppressWarnings("unchecked")
    public Object execute(FlowCollector source, Continuation<?> continuation) {
        RequestResult<DeviceProtos.DeviceStatusSnapshot> result = AppContainer.getContainer().getAccountApiClient()
            .requestDeviceStatus(AppContainer.getInstance().getSerialNumber());
        return source.emit(result, (Continuation<? super Unit>) continuation);
    }
}

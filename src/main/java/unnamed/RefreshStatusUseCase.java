package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Refreshes the terminal's status from the backend; a suspending call: the device's live status
 * (AccountApiClient.requestDeviceStatus) tells whether the terminal is activated (LIVE); without an
 * answer the status stays as it was.
 */
public class RefreshStatusUseCase {

    public Object execute(Continuation<? super Unit> continuation) {
        RequestResult<DeviceProtos.DeviceStatusSnapshot> status = AppContainer.getContainer().getAccountApiClient()
            .requestDeviceStatus(AppContainer.getInstance().getSerialNumber());
        if (status instanceof RequestResult.Data<DeviceProtos.DeviceStatusSnapshot> data) {
            TerminalStatus.getInstance().setActivated(data.getValue() == DeviceProtos.DeviceStatusSnapshot.LIVE);
        }
        return Unit.INSTANCE;
    }
}

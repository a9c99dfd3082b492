/*
 * Injects a qsc into DeviceInteractionStateReceiver's stateReporter field; ot0.k stores a qsc as
 * deviceState.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.receivers.DeviceInteractionStateReceiver;

public class ns4 {
    public static void a(DeviceInteractionStateReceiver instance, qsc value) {
        instance.stateReporter = value;
    }
}

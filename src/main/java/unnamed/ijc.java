/*
 * Creates a new DeviceInteractionStateReceiver with its no-argument constructor each time it is
 * called.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.receivers.DeviceInteractionStateReceiver;

public class ijc {
    public static DeviceInteractionStateReceiver a() {
        return new DeviceInteractionStateReceiver();
    }
}

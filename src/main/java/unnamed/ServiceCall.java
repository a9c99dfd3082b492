package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The device-init service call that runs before assignment when device init is enabled (a
 * suspending call); its result is a ServiceError or the service's answer.
 */
public class ServiceCall {

    public Object execute(Continuation<?> continuation) {
        throw new UnsupportedOperationException("the device-init service call comes with its job");
    }
}

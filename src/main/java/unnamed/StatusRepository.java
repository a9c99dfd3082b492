package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/** Asks the back end for the device's live status (a suspending call). */
public class StatusRepository {

    public Object execute(FlowCollector source, Continuation<?> continuation) {
        throw new UnsupportedOperationException("the device status request comes with its job");
    }
}

package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Updates the terminal's parameters from the back end, in the suspending shape the device-init
 * flow runs: it emits the update's progress to the source and ends with the device status.
 */
public class ParametersUseCase {
    public Object execute(FlowCollector source, Continuation<? super StatusPollResult> continuation) {
        throw new UnsupportedOperationException("updating the terminal parameters comes with its job");
    }
}

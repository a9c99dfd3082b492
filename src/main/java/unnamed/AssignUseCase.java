package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/**
 * Asks the backend to assign the device to the merchant's source (a suspending call whose work
 * comes with the activation job); its result is an AssignOutcome, and progress goes to source.
 */
public class AssignUseCase {
    public Object execute(FlowCollector source, Object assignmentSource, Continuation<?> continuation) {
        throw new UnsupportedOperationException("the device assignment comes with the activation job");
    }
}

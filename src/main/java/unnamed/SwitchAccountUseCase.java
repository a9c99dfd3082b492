package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/** Switches the terminal to another merchant account with the back end (a suspending call). */
public class SwitchAccountUseCase {

    public Object execute(FlowCollector source, Continuation<?> continuation) {
        throw new UnsupportedOperationException("switching the account comes with its job");
    }
}

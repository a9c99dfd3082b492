package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/** Injects the payment keys into the device with the given serial number (a suspending use case). */
public class KeyInjector {

    public Object execute(FlowCollector source, String serialNumber, Continuation<?> continuation) {
        throw new UnsupportedOperationException("key injection comes with the device activation job");
    }
}

package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The repository behind ProxyService's requests and responses: the requests the bound apps send
 * (those that run beside another apart), the responses the service makes, and the apps' listeners.
 */
public class ProxyRepository {

    /** A bound app's end: it hears each message the service sends. */
    public interface Listener {
        void onMessage(Message message);
    }

    public final MutableSharedFlow<Request> requests = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<Request> backgroundRequests = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<Response> responses = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    /** The protocol the sending app speaks. */
    public final MutableStateFlow<ProtocolType> protocolType = StateFlowKt.MutableStateFlow(ProtocolType.FROB);
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /** Hands a bound app's request to the service. */
    public boolean send(Request request) {
        return (request.isBackground() ? backgroundRequests : requests).tryEmit(request);
    }

    /** The service's response to a request, collected by the service and sent to the apps. */
    public boolean emit(Response response) {
        return responses.tryEmit(response);
    }

    public void publish(Message message) {
        for (Listener listener : listeners) {
            listener.onMessage(message);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}

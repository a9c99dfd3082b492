package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A device set-up request run in a presenter's scope: callers set the handlers for each Result
 * state (message, data, error, failure) and then run a suspending request, or launch the request
 * the flow was created with.
 */
public class FlowObservable<T> {
    private final FlowScope scope;
    private ValueConsumer<RequestResult.Message> messageHandler;
    private ValueConsumer<RequestResult.Data<T>> dataHandler;
    private ValueConsumer<RequestResult.Error<?>> errorHandler;
    private ValueConsumer<RequestResult.Failure<?>> failureHandler;
    /** The request that launch() runs; null unless the flow was created with one. */
    private Function2<FlowCollector, Continuation<? super T>, Object> request;

    public FlowObservable(FlowScope scope) {
        this.scope = scope;
    }

    public FlowObservable(FlowScope scope, Function2<FlowCollector, Continuation<? super T>, Object> request) {
        this.scope = scope;
        this.request = request;
    }

    public FlowScope getScope() {
        return scope;
    }

    public FlowObservable<T> onMessage(ValueConsumer<RequestResult.Message> handler) {
        this.messageHandler = handler;
        return this;
    }

    public FlowObservable<T> onData(ValueConsumer<RequestResult.Data<T>> handler) {
        this.dataHandler = handler;
        return this;
    }

    public FlowObservable<T> onError(ValueConsumer<RequestResult.Error<?>> handler) {
        this.errorHandler = handler;
        return this;
    }

    public FlowObservable<T> onFailure(ValueConsumer<RequestResult.Failure<?>> handler) {
        this.failureHandler = handler;
        return this;
    }

    /** Runs the request the flow was created with. */
    public void launch() {
        withRequest(request);
    }

    /** Runs the suspending request in the scope and hands each result state to its handler. */
    public void withRequest(Function2<FlowCollector, Continuation<? super T>, Object> request) {
        throw new UnsupportedOperationException("running device set-up flows comes with the device activation job");
    }
}

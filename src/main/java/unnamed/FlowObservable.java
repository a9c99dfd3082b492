package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A device set-up request run in a presenter's scope: callers set the handlers for each Result
 * state (message, data, error, failure) and then run a suspending request, or launch the request
 * the flow was created with.
 */
public class FlowObservable<T> {
    /** The thread the requests run on, one after the other. */
    private static final Executor REQUESTS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "device-setup-requests");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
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
    @SuppressWarnings("unchecked")
    public void withRequest(Function2<FlowCollector, Continuation<? super T>, Object> request) {
        // The request emits its states to the collector; each is handed to its handler on the main
        // thread. The requests here block their thread, so none of them suspends.
        FlowCollector<Object> collector = (value, cont) -> {
            mainHandler.post(() -> dispatch((RequestResult<?>) value));
            return Unit.INSTANCE;
        };
        REQUESTS.execute(() -> {
            try {
                request.invoke(collector, new Continuation<T>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(Object result) {
                    }
                });
            } catch (RuntimeException e) {
                Logger2.error(e);
                mainHandler.post(() -> dispatch(new RequestResult.Failure<>(e)));
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void dispatch(RequestResult<?> result) {
        if (result instanceof RequestResult.Message message) {
            if (messageHandler != null) {
                messageHandler.accept(message);
            }
        } else if (result instanceof RequestResult.Data data) {
            if (dataHandler != null) {
                dataHandler.accept(data);
            }
        } else if (result instanceof RequestResult.Error error) {
            if (errorHandler != null) {
                errorHandler.accept(error);
            }
        } else if (result instanceof RequestResult.Failure failure) {
            if (failureHandler != null) {
                failureHandler.accept(failure);
            }
        }
    }
}

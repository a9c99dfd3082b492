package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * A request flow run in a coroutine scope: callers set the handlers for each ApiResult state
 * (loading, error, network error, success) and then execute a suspending request.
 */
public class FlowSource<T> {
    private final CoroutineScope scope;
    private ValueConsumer<ApiResult.Loading<?>> loadingHandler;
    private ValueConsumer<ApiResult.Error<?>> errorHandler;
    private ValueConsumer<ApiResult.NetworkError<?>> networkErrorHandler;
    private ValueConsumer<ApiResult.Success<T>> successHandler;
    private ValueConsumer<Object> finishedHandler;
    /** The request that start() runs; RequestRunner.request sets it. */
    Function2<CoroutineScope, Continuation<Object>, Object> request;

    public FlowSource(CoroutineScope scope) {
        this.scope = scope;
    }

    public CoroutineScope getScope() {
        return scope;
    }

    public FlowSource<T> onLoading(ValueConsumer<ApiResult.Loading<?>> handler) {
        this.loadingHandler = handler;
        return this;
    }

    public FlowSource<T> onError(ValueConsumer<ApiResult.Error<?>> handler) {
        this.errorHandler = handler;
        return this;
    }

    public FlowSource<T> onNetworkError(ValueConsumer<ApiResult.NetworkError<?>> handler) {
        this.networkErrorHandler = handler;
        return this;
    }

    public FlowSource<T> onSuccess(ValueConsumer<ApiResult.Success<T>> handler) {
        this.successHandler = handler;
        return this;
    }

    /** The handler for the last state, whichever it is. */
    public FlowSource<T> onFinished(ValueConsumer<Object> handler) {
        this.finishedHandler = handler;
        return this;
    }

    /** Runs the request that RequestRunner.request gave this source. */
    public void start() {
        execute(request);
    }

    /** Runs the suspending request in the scope and hands each result state to its handler. */
    public void execute(Function2<CoroutineScope, Continuation<Object>, Object> request) {
        if (loadingHandler != null) {
            loadingHandler.accept(new ApiResult.Loading<>());
        }
        UseCaseRunner.request(scope, request, this::deliver);
    }

    /** A request's result to its state's handler (a plain value is a success), then to onFinished. */
    @SuppressWarnings("unchecked")
    private void deliver(Object result) {
        if (result instanceof ApiResult.Error<?> error) {
            if (errorHandler != null) {
                errorHandler.accept(error);
            }
        } else if (result instanceof ApiResult.NetworkError<?> networkError) {
            if (networkErrorHandler != null) {
                networkErrorHandler.accept(networkError);
            }
        } else if (successHandler != null) {
            successHandler.accept(result instanceof ApiResult.Success<?> success
                ? (ApiResult.Success<T>) success : new ApiResult.Success<>((T) result));
        }
        if (finishedHandler != null) {
            finishedHandler.accept(result);
        }
    }
}

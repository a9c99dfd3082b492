package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the app's backend requests in a coroutine scope and reports their loading, success and
 * error states through a FlowSource.
 */
public final class RequestRunner {
    public static final RequestRunner INSTANCE = new RequestRunner();

    private RequestRunner() {
    }

    /** A new source of request states whose requests run in the scope. */
    public <T> FlowSource<T> createFlow(CoroutineScope scope) {
        return new FlowSource<>(scope);
    }

    /** A source of request states that runs the suspending block in the scope once started. */
    public <T> FlowSource<T> request(CoroutineScope scope,
            Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        FlowSource<T> source = new FlowSource<>(scope);
        source.request = (Function2) block;
        return source;
    }
}

package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Runs a view model's use cases in its scope. A use case is given as its suspending execute
 * function: (params, continuation) or (continuation) alone. Also turns a flow into LiveData and
 * picks the attended mode a protocol asks for.
 */
public final class UseCaseRunner {
    private UseCaseRunner() {
    }

    /** Runs the use case and hands its result to onSuccess or its failure to onError (either may be null). */
    public static <P, R> void execute(ViewModel owner, P params,
            Function2<P, Continuation<R>, Object> useCase, ResultListener<R> onSuccess,
            Callback<Throwable> onError) {
        throw new UnsupportedOperationException("running use cases comes with its job");
    }

    /** Runs the use case and hands its result to onResult. */
    public static <P, R> void executeWithResult(ViewModel owner, P params,
            Function2<P, Continuation<R>, Object> useCase, Callback<R> onResult) {
        throw new UnsupportedOperationException("running use cases comes with its job");
    }

    /** Runs the use case and ignores its result. */
    public static <P, R> void executeAndForget(ViewModel owner, P params,
            Function2<P, Continuation<R>, Object> useCase) {
        throw new UnsupportedOperationException("running use cases comes with its job");
    }

    /** Runs a use case that takes no parameters and ignores its result. */
    public static <R> void executeWithoutParams(ViewModel owner,
            Function1<Continuation<R>, Object> useCase) {
        throw new UnsupportedOperationException("running use cases comes with its job");
    }

    /** The flow's values as LiveData that stops collecting timeoutMs after its last observer left. */
    public static <T> LiveData<T> asLiveData(ViewModel owner, Flow<? extends T> flow, long timeoutMs) {
        throw new UnsupportedOperationException("collecting flows into LiveData comes with its job");
    }

    /** The attended mode the integration protocol and the fiscal settings ask for. */
    public static int resolveAttendedMode(ProtocolInfo protocol, boolean aadeTerminalMode, boolean fiscalisationMode,
            boolean requestedFiscalisationMode) {
        throw new UnsupportedOperationException("the attended-mode rules come with their job");
    }
}

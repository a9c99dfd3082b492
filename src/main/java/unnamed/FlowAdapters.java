package unnamed;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Turns a coroutine Flow into LiveData: the flow is collected while the LiveData has active observers. */
public final class FlowAdapters {
    private FlowAdapters() {
    }

    /** Collects on the main scope while active; each value is posted to the LiveData. */
    public static <T> LiveData<T> asLiveData(Flow<? extends T> flow) {
        return asLiveData(flow, null);
    }

    /**
     * Collects in the given scope while active (the main scope when null); each value is posted to
     * the LiveData and collection stops when the last observer leaves.
     */
    public static <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope scope) {
        return new LiveData<T>() {
            private Job job;

            @Override
            protected void onActive() {
                Flow<? extends T> posting = FlowKt.onEach(flow, (value, continuation) -> {
                    postValue(value);
                    return Unit.INSTANCE;
                });
                job = FlowKt.launchIn(posting, scope != null ? scope : CoroutineScopeKt.MainScope());
            }

            @Override
            protected void onInactive() {
                if (job != null) {
                    job.cancel(null);
                    job = null;
                }
            }
        };
    }
}

package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Combines and filters LiveData sources. */
public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    /** Recomputed from both sources' latest values (null until a source has one) whenever either changes. */
    public static <A, B, R> LiveData<R> combineTwo(LiveData<A> first, LiveData<B> second,
            Function2<? super A, ? super B, ? extends R> combiner) {
        MediatorLiveData<R> result = new MediatorLiveData<>();
        Runnable update = () -> result.setValue(combiner.invoke(first.getValue(), second.getValue()));
        result.addSource(first, value -> update.run());
        result.addSource(second, value -> update.run());
        return result;
    }

    /** Recomputed from the three sources' latest values (null until a source has one) whenever any changes. */
    public static <A, B, C, R> LiveData<R> combineThree(LiveData<A> first, LiveData<B> second, LiveData<C> third,
            Function3<? super A, ? super B, ? super C, ? extends R> combiner) {
        MediatorLiveData<R> result = new MediatorLiveData<>();
        Runnable update = () -> result.setValue(
                combiner.invoke(first.getValue(), second.getValue(), third.getValue()));
        result.addSource(first, value -> update.run());
        result.addSource(second, value -> update.run());
        result.addSource(third, value -> update.run());
        return result;
    }

    /** True while the flow's latest value is one of the given values; collected in the scope. */
    public static <T> LiveData<Boolean> filterValues(Flow<? extends T> flow, List<? extends T> values,
            CoroutineScope scope) {
        Flow<Boolean> matches = FlowKt.map(flow, (value, continuation) -> values.contains(value));
        return FlowAdapters.asLiveData(matches, scope);
    }
}

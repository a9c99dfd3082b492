package unnamed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

/**
 * Static helpers that derive one LiveData from another.
 */
public final class LiveDataTransforms {
    private LiveDataTransforms() {
    }

    /**
     * Applies mapper on the main thread to each value source emits. The result is only fed while
     * it has active observers itself.
     */
    public static <X, Y> LiveData<Y> map(LiveData<X> source, Function<X, Y> mapper) {
        return Transformations.map(source, mapper::apply);
    }

    /** Emits a value of source only when it differs from the last one emitted. */
    public static <X> LiveData<X> distinct(LiveData<X> source) {
        return Transformations.distinctUntilChanged(source);
    }
}

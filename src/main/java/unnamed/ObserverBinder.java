package unnamed;

import androidx.lifecycle.LiveData;

/** Binds a screen's observers to a view model's LiveData. */
public final class ObserverBinder {
    private ObserverBinder() {
    }

    /** The LiveData to observe for the source: the source itself. */
    public static <T> LiveData<T> bind(LiveData<T> source) {
        return source;
    }
}

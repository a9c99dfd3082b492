/*
 * A fragment that keeps a set of listeners for selection type S, kept in insertion order.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;
import com.google.android.material.datepicker.OnSelectionChangedListener;

public abstract class ObservableFragment<S> extends Fragment {
    public final LinkedHashSet<OnSelectionChangedListener<S>> listeners = new LinkedHashSet<>();

    public boolean addListener(OnSelectionChangedListener<S> listener) {
        // Returns false when the listener is already registered, because a LinkedHashSet holds no
        // duplicates.
        return this.listeners.add(listener);
    }

    public void clearListeners() {
        this.listeners.clear();
    }
}

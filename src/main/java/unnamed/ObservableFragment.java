package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ObservableFragment<S> extends Fragment {
    /**
     * LinkedHashSet keeps registration order and drops duplicates; addListener returns false for a
     * listener already present.
     */
    public final LinkedHashSet<SelectionChangeListener<S>> listeners = new LinkedHashSet<>();

    public boolean addListener(SelectionChangeListener<S> listener) {
        return this.listeners.add(listener);
    }

    public void clearListeners() {
        this.listeners.clear();
    }
}

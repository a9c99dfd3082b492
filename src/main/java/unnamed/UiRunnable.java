package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A one-shot lifecycle observer: it runs its action once the owner is resumed, then removes
 * itself. Screens add it to their lifecycle to navigate or show dialogs only while in front.
 */
public class UiRunnable implements LifecycleEventObserver {
    private final Runnable action;

    public UiRunnable(Runnable action) {
        this.action = action;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            source.getLifecycle().removeObserver(this);
            action.run();
        }
    }
}

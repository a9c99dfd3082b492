/*
 * Passes an activity's destruction on: onDestroy takes the object from the owner's provider,
 * passes it through Checks.checkNotNull and hands it the wrapped activity and the inherited flag.
 */
package unnamed;

import android.app.Activity;

import java.util.Objects;

/**
 * Forwards an activity's destruction to the registered listeners
 */
public final class ActivityDestroyListener extends ActivityLifecycleListener {
        public final Activity activity;
        public final LifecycleCallbacks owner;

        public ActivityDestroyListener(LifecycleCallbacks callbacks, Activity activity) {
            // Null callbacks fail here with NullPointerException.
            super(Objects.requireNonNull(callbacks).provider, true);
            this.activity = activity;
            this.owner = callbacks;
        }

        @Override
        public final void onDestroy() {
            Checks.checkNotNull(this.owner.provider.get())
                    .onActivityDestroyedByScionActivityInfo(ActivityWrapper.wrap(this.activity), this.flag);
        }
}

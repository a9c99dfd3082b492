/*
 * Keeps a weak reference to the activity that was resumed most recently, so the app can reach the
 * activity on screen without keeping it alive. The reference is cleared only when that same
 * activity is destroyed, and the other callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Tracks the activity that is on screen. */
public class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * get() gives null when no activity is tracked or it was collected. A reference obtained
     * earlier keeps pointing at the old activity, because each change replaces the field.
     */
    public WeakReference<Activity> getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each later resume replaces this, so the latest activity wins.
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Checked by identity, so destroying an older activity leaves a newer one tracked.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}

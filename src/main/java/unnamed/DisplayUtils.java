package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;

/** Display helpers: the texts the payment screens show in the device's language, and the screen's form. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** The string resource in the device's language. */
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /** A tablet: the smallest screen width is at least 600 dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * True when the system reports a lock task (pinned app) running. The configuration's lock task
     * flag and the mini POS flag are what the callers know; the system's state is what decides.
     */
    public static boolean isLockTaskActive(Context context, boolean lockTaskMode, boolean isMiniPos) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager != null
            && activityManager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
    }
}

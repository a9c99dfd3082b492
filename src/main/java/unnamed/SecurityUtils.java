package unnamed;

import android.app.Activity;

/**
 * Whether this device has been blocked from taking payments, and the screen that tells the user.
 * Device blocking comes with its job.
 */
public final class SecurityUtils {
    private SecurityUtils() {
    }

    public static boolean isBlocked(Activity activity) {
        throw new UnsupportedOperationException("device blocking comes with its job");
    }

    public static void showBlockedScreen(Activity activity) {
        throw new UnsupportedOperationException("the blocked screen comes with its job");
    }
}

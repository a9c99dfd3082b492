package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Whether this device has been blocked from taking payments, and the screen that tells the user:
 * the security checks (SecurityCheck) found the device rooted, an emulator or debuggable, and their
 * dialog says which.
 */
public final class SecurityUtils {
    private SecurityUtils() {
    }

    public static boolean isBlocked(Activity activity) {
        return SecurityCheck.buildDialog(activity, false) != null;
    }

    public static void showBlockedScreen(Activity activity) {
        AlertDialog dialog = SecurityCheck.buildDialog(activity, false);
        if (dialog != null) {
            dialog.show();
        }
    }
}

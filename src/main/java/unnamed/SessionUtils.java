package unnamed;

import android.content.Context;

/**
 * Sets up the user's session once the POS is activated: AccountActivationController calls
 * initialize, then register, with the application context.
 */
public final class SessionUtils {
    private SessionUtils() {
    }

    public static void initialize(Context context) {
        throw new UnsupportedOperationException("Session set-up comes with its job");
    }

    public static void register(Context context) {
        throw new UnsupportedOperationException("Session registration comes with its job");
    }
}

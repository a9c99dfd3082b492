package unnamed;

import android.content.Context;

/**
 * Sets up the user's session once the POS is activated: AccountActivationController calls
 * initialize, then register, with the application context. It also holds the session's flags:
 * whether an mPOS is connected and whether the app runs standalone; clearSession drops them.
 */
public final class SessionUtils {
    private static volatile boolean mposConnected;
    private static volatile boolean standaloneMode;

    private SessionUtils() {
    }

    public static void initialize(Context context) {
        throw new UnsupportedOperationException("Session set-up comes with its job");
    }

    public static void register(Context context) {
        throw new UnsupportedOperationException("Session registration comes with its job");
    }

    public static boolean isMposConnected(Context context) {
        return mposConnected;
    }

    public static void setMposConnected(Context context, boolean connected) {
        mposConnected = connected;
    }

    public static boolean isStandaloneMode(Context context) {
        return standaloneMode;
    }

    public static void setStandaloneMode(Context context, boolean standalone) {
        standaloneMode = standalone;
    }

    /** Drops the session's flags at logout. */
    public static void clearSession(Context context) {
        mposConnected = false;
        standaloneMode = false;
    }

    public static void clearCache() {
        throw new UnsupportedOperationException("The session cache comes with its job");
    }
}

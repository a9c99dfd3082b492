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
    /** The application context the session was set up with; null before initialize. */
    private static volatile Context sessionContext;
    /** Whether the session is registered for the activated account. */
    private static volatile boolean registered;

    private SessionUtils() {
    }

    /** Sets the session up: keeps the application context it runs in. */
    public static void initialize(Context context) {
        sessionContext = context != null && context.getApplicationContext() != null
            ? context.getApplicationContext() : context;
    }

    /** Registers the session set up by initialize for the activated account. */
    public static void register(Context context) {
        if (sessionContext == null) {
            initialize(context);
        }
        registered = true;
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
        registered = false;
        sessionContext = null;
    }

    /** Drops what the session keeps parsed in memory: the terminal's parameters (ParamsCache). */
    public static void clearCache() {
        ParamsCache.set(null);
    }
}

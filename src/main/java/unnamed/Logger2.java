package unnamed;

import android.util.Log;

/** The app's log: messages with optional String.format arguments go to Android's log. */
public final class Logger2 {
    private static final String TAG = "PayApp";
    /** The app's log under its own tag. */
    public static final Tagged instance = new Tagged(TAG);

    private Logger2() {
    }

    private static String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }

    public static void d(String message) {
        debug(message);
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void error(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void error(Throwable error, String message) {
        Log.e(TAG, message, error);
    }

    public static void warn(Throwable error) {
        Log.w(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logException(Throwable error) {
        error(error);
    }

    public static void logException(Throwable error, String message) {
        Log.e(TAG, message, error);
    }

    public static void notice(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void verbose(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(Throwable error) {
        error(error);
    }

    /** Logs a failed operation with a short description of what failed. */
    public static void logFailure(Throwable error, String message) {
        Log.e(TAG, message, error);
    }

    /** Records an error that was caught and handled. */
    public static void recordError(Throwable error) {
        error(error);
    }

    /** Records an exception that was caught and handled. */
    public static void recordException(Throwable error) {
        error(error);
    }

    /** Records a caught exception as a warning. */
    public static void recordWarning(Throwable error) {
        warn(error);
    }

    /** A debug message of a flow's steps. */
    public static void log(String message) {
        Log.d(TAG, message);
    }

    /** A trace message of a flow's steps. */
    public static void trace(String message) {
        Log.v(TAG, message);
    }

    /** The log under the given tag. */
    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    /** The app's log under one tag. */
    public static final class Tagged {
        private final String tag;

        private Tagged(String tag) {
            this.tag = tag;
        }

        public void debug(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        public void d(String message, Object... args) {
            debug(message, args);
        }

        /** A debug message under the tag, with optional String.format arguments. */
        public void log(String message, Object... args) {
            debug(message, args);
        }
    }
}

package unnamed;

import android.util.Log;

import java.time.Instant;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The app's log: messages with optional String.format arguments go to Android's log, and the app
 * keeps its latest lines until they are sent to the back end (AppContainer.LogService).
 */
public final class Logger2 {
    private static final String TAG = "PayApp";
    /** How many lines are kept at most; the oldest go first. */
    private static final int KEPT_LINES = 1000;
    private static final Deque<String> kept = new ArrayDeque<>();
    /** How many lines were ever kept: the number of the line after the last kept. */
    private static long keptCount;
    /** The app's log under its own tag. */
    public static final Tagged instance = new Tagged(TAG);

    private Logger2() {
    }

    /** Writes the line to Android's log and keeps it, with its time and level. */
    private static void write(int priority, String tag, String message, Throwable error) {
        String text = error == null ? message : message + '\n' + Log.getStackTraceString(error);
        Log.println(priority, tag, text);
        synchronized (kept) {
            kept.addLast(Instant.ofEpochMilli(System.currentTimeMillis()) + " " + "??VDIWEA".charAt(priority) + "/" + tag + ": " + text);
            keptCount++;
            if (kept.size() > KEPT_LINES) {
                kept.removeFirst();
            }
        }
    }

    /** The lines kept, oldest first, and the number of the line after the last of them. */
    public record KeptLines(List<String> lines, long end) {
    }

    public static KeptLines keptLines() {
        synchronized (kept) {
            return new KeptLines(new ArrayList<>(kept), keptCount);
        }
    }

    /** Drops the kept lines before the line of that number (those sent). */
    public static void dropKeptBefore(long end) {
        synchronized (kept) {
            for (long left = kept.size() - (keptCount - end); left > 0; left--) {
                kept.removeFirst();
            }
        }
    }

    private static String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }

    public static void d(String message) {
        debug(message);
    }

    public static void debug(String message, Object... args) {
        write(Log.DEBUG, TAG, format(message, args), null);
    }

    public static void info(String message, Object... args) {
        write(Log.INFO, TAG, format(message, args), null);
    }

    public static void warn(String message, Object... args) {
        write(Log.WARN, TAG, format(message, args), null);
    }

    public static void error(String message, Object... args) {
        write(Log.ERROR, TAG, format(message, args), null);
    }

    public static void error(Throwable error) {
        write(Log.ERROR, TAG, String.valueOf(error.getMessage()), error);
    }

    public static void error(Throwable error, String message) {
        write(Log.ERROR, TAG, message, error);
    }

    public static void warn(Throwable error) {
        write(Log.WARN, TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logException(Throwable error) {
        error(error);
    }

    public static void logException(Throwable error, String message) {
        write(Log.ERROR, TAG, message, error);
    }

    public static void notice(String message, Object... args) {
        write(Log.INFO, TAG, format(message, args), null);
    }

    public static void verbose(String message, Object... args) {
        write(Log.VERBOSE, TAG, format(message, args), null);
    }

    public static void logError(String message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void logError(Throwable error) {
        error(error);
    }

    /** Logs a failed operation with a short description of what failed. */
    public static void logFailure(Throwable error, String message) {
        write(Log.ERROR, TAG, message, error);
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
        write(Log.DEBUG, TAG, message, null);
    }

    /** A trace message of a flow's steps. */
    public static void trace(String message) {
        write(Log.VERBOSE, TAG, message, null);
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
            write(Log.DEBUG, tag, format(message, args), null);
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

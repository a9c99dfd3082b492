package unnamed;

import android.util.Log;

/** Writes to the Android log under one tag. */
public class DefaultLogWriter implements LogWriter {
    public static final String TAG = "PayApp";

    @Override
    public void info(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}

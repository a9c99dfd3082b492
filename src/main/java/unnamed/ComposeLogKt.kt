package unnamed

import android.util.Log

/**
 * Logs an error message with the associated [Throwable] using the Android Logcat error log level.
 *
 * @param message The error message to be logged.
 * @param e The [Throwable] containing error details and potentially a stack trace.
 */
internal fun logError(message: String, e: Throwable) {
    // All entries share the "ComposeInternal" tag, so Logcat can filter on it.
    Log.e("ComposeInternal", message, e)
}

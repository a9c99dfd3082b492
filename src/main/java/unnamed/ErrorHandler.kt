/*
 * Suspending callback told whether a failure was a network error.
 */
package unnamed

internal interface ErrorHandler {
    suspend fun handleError(isNetworkError: Boolean)
}

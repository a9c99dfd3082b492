/*
 * Contract for a cancellable suspending operation that exposes its snapshot and error; isAborted
 * is false unless an implementation overrides it.
 */
package unnamed

internal interface AsyncOperation {
    suspend fun awaitCompletion()
    suspend fun awaitResult()
    val snapshot: Snapshot?
    val error: Throwable?
    fun cancel(cause: Throwable?)

    fun isAborted(): Boolean {
        return false
    }
}

/*
 * Declares a retry scope that gives the current attempt, the attempt limit, a retry event flow and
 * ways to run an attempt.
 */
package unnamed

interface RetryingScope {
    val retryFlow: EventFlow<Unit>
    suspend fun getCurrentAttempt(): Int

    suspend fun <T> runAttempt(block: suspend () -> T): T

    suspend fun getMaxAttempts(): Int

    suspend fun <T> runAttemptWithFlag(block: suspend (Boolean) -> T): T
}

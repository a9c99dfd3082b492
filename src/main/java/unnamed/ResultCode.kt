/*
 * Enumerates seven outcome codes: two success variants and five failure variants.
 */
package unnamed

/** Result codes. */
enum class ResultCode {
    SUCCESS,
    SUCCESS_STARTING_ONLY,
    FAIL_RETRY,
    FAIL_NORETRY,
    FAIL_UNAUTHORIZED,
    FAIL_CONFLICT,
    FAIL_PAUSE_OPREPO
}

package unnamed

/**
 * A payment error from named parts, for Kotlin callers: its kind, code, message and the detail
 * for the debug log.
 */
fun PaymentError(
    type: ErrorType? = null,
    code: ErrorCode? = null,
    message: String? = null,
    debugMessage: String? = null,
): PaymentError = PaymentError(code, message).also {
    it.errorType = type
    it.detail = debugMessage
}

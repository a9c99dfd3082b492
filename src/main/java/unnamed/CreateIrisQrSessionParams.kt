package unnamed

/**
 * The amounts (minor units) of an IRIS QR sale: the total, with the tip in it, then the tip. The
 * session's use case reads the total as [mode] and the tip as [amount].
 */
data class CreateIrisQrSessionParams(val total: Long, val tip: Long) {
    /** The sale's total (with the tip), as the session's use case reads it. */
    val mode: Long get() = total

    /** The sale's tip, as the session's use case reads it. */
    val amount: Long get() = tip
}

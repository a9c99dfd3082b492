package unnamed

/**
 * A sale whose outcome is not known yet, kept on the terminal until the sale ends: if the app
 * stops before that, its order is settled at the back end (cancelled while still payable).
 */
data class PendingCancellation(
    /** The code of the sale's order. */
    val orderId: Long,
    /** The sale's total (minor units). */
    val amount: Long,
    /** The tip in the total (minor units); null when there is none. */
    val tipAmount: Long?,
    /** The correlation id of the order flow that created the order. */
    val correlationId: String?,
    val terminalId: String?,
    val currencyCode: String?,
    val sourceCode: String?,
    /** The ISV's merchant of the sale; null for the terminal's own merchant. */
    val merchantId: String?,
    /** Whether the sale was given up, so its order must be cancelled. */
    val forCancellation: Boolean,
    /** The sale's card transaction to void; null for a QR sale. */
    val transactionId: String? = null,
) {
    /** The entry as the log shows it. */
    val description: String
        get() = "order $orderId amount $amount" + (tipAmount?.let { " tip $it" } ?: "") +
            (currencyCode?.let { " $it" } ?: "") + (if (forCancellation) " for cancellation" else "") +
            (transactionId?.let { " transaction $it" } ?: "")
}

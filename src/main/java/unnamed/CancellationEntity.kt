package unnamed

/** A pending cancellation as the terminal stores it (JSON in the app's preferences). */
data class CancellationEntity(
    val orderId: Long,
    val amount: Long,
    val tipAmount: Long?,
    val correlationId: String?,
    val terminalId: String?,
    val currencyCode: String?,
    val sourceCode: String?,
    val merchantId: String?,
    val forCancellation: Boolean,
    val transactionId: String?,
) {
    /** The stored entry as a pending cancellation. */
    fun toPendingCancellation(): PendingCancellation = PendingCancellation(
        orderId, amount, tipAmount, correlationId, terminalId, currencyCode, sourceCode, merchantId,
        forCancellation, transactionId,
    )

    companion object {
        /** The pending cancellation as it is stored. */
        @JvmStatic
        fun of(cancellation: PendingCancellation): CancellationEntity = CancellationEntity(
            cancellation.orderId, cancellation.amount, cancellation.tipAmount, cancellation.correlationId,
            cancellation.terminalId, cancellation.currencyCode, cancellation.sourceCode, cancellation.merchantId,
            cancellation.forCancellation, cancellation.transactionId,
        )
    }
}

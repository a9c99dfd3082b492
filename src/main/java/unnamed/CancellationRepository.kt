package unnamed

/**
 * The sales whose outcome is not known yet (kept on the terminal), and their settling at the back
 * end: the systemic reversal (void) of a card sale's transaction.
 */
interface CancellationRepository {
    fun clearPendingCancellations()

    /** Replaces the kept entry of the same order. */
    fun updatePendingCancellation(pendingCancellation: PendingCancellation)

    fun getPendingCancellations(): List<PendingCancellation>

    fun createPendingCancellation(pendingCancellation: PendingCancellation)

    fun deletePendingCancellation(orderCode: Long)

    /** The order's transactions that the back end can still reverse. */
    suspend fun getTransactionForReversal(
        correlationId: String,
        terminalId: String,
        serialNumber: String,
        orderCode: Long,
        isBillPayment: Boolean,
        merchantId: String?,
        integrationId: Int?,
    ): Result<List<ReversibleTransaction>>

    /** Voids the order's transaction (its systemic reversal); [caller] is the step that asks. */
    suspend fun voidTransaction(
        correlationId: String,
        channelId: String,
        orderId: Long,
        transactionId: String,
        amount: Long,
        sourceCode: String,
        customerTrns: String,
        isSystemicReversal: Boolean,
        isBillPayment: Boolean,
        merchantId: String?,
        integrationId: Int?,
        currencyCode: String,
        caller: BillCheckStep,
    ): Result<TransactionResponse2>
}

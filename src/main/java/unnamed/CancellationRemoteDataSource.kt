package unnamed

/** The back end's side of settling a pending cancellation: the reversal (void) of a card sale's transaction. */
interface CancellationRemoteDataSource {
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

    /** Voids the transaction (its systemic reversal). */
    suspend fun voidTransaction(
        correlationId: String,
        channelId: String,
        transactionId: String,
        amount: Long,
        sourceCode: String,
        customerTrns: String,
        isSystemicReversal: Boolean,
        isBillPayment: Boolean,
        merchantId: String?,
        integrationId: Int?,
        currencyCode: String,
    ): Result<TransactionResponse2>
}

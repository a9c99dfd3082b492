/*
 * Reaches the back end's transactions API in two calls. The lookup asks for an order's approved
 * transactions and keeps the voidable ones with their amounts in hundredths. The void posts a map
 * of the reversal's details for one transaction id. Any non-success result from the API is
 * returned unchanged.
 */
package unnamed

/** Settles pending cancellations at the back end through its API. */
class CancellationRemoteDataSourceImpl(apiCoreClient: ApiCoreClient) : CancellationRemoteDataSource {
    /**
     * The API is fetched once from the client, at construction.
     */
    private val cancellationApi: CancellationApi = apiCoreClient.getCancellationApi()

    /**
     * The query carries only the order code and the default approved status. Each amount is scaled
     * by 100 and rounded, so 12.5 becomes 1250.
     */
    override suspend fun getTransactionForReversal(
        correlationId: String,
        terminalId: String,
        serialNumber: String,
        orderCode: Long,
        isBillPayment: Boolean,
        merchantId: String?,
        integrationId: Int?,
    ): Result<List<ReversibleTransaction>> =
        // The order's approved transactions that the back end still lets void; a refusal or no
        // answer is the lookup's.
        when (val page = cancellationApi.orderTransactions(orderCode)) {
            is Result.Success -> Result.Success(
                page.value.transactions.orEmpty().filter { it.voidable }
                    .map { ReversibleTransaction(it.id, Math.round(it.amount * 100)) },
            )
            else -> page as Result<Nothing>
        }

    override suspend fun voidTransaction(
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
    ): Result<TransactionResponse2> {
        // linkedMapOf keeps insertion order, so the body lists these fields as written. The
        // transaction id goes in the path instead.
        val details = linkedMapOf<String, Any>(
            "correlationId" to correlationId,
            "channelId" to channelId,
            "amount" to amount,
            "sourceCode" to sourceCode,
            "customerTrns" to customerTrns,
            "isSystemicReversal" to isSystemicReversal,
            "isBillPayment" to isBillPayment,
            "currencyCode" to currencyCode,
        )
        // Optional fields are added only when non-null, so the body leaves the key out rather than
        // sending null.
        merchantId?.let { details["merchantId"] = it }
        integrationId?.let { details["integrationId"] = it }
        return cancellationApi.voidTransaction(transactionId, details)
    }
}

package unnamed

/** Settles pending cancellations at the back end through its API. */
class CancellationRemoteDataSourceImpl(apiCoreClient: ApiCoreClient) : CancellationRemoteDataSource {
    private val cancellationApi: CancellationApi = apiCoreClient.getCancellationApi()

    override suspend fun getTransactionForReversal(
        correlationId: String,
        terminalId: String,
        serialNumber: String,
        orderCode: Long,
        isBillPayment: Boolean,
        merchantId: String?,
        integrationId: Int?,
    ): Result<List<ReversibleTransaction>> =
        throw UnsupportedOperationException("The lookup of an order's reversible transactions comes with its job")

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
        merchantId?.let { details["merchantId"] = it }
        integrationId?.let { details["integrationId"] = it }
        return cancellationApi.voidTransaction(transactionId, details)
    }
}

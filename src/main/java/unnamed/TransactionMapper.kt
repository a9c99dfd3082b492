package unnamed

/** Carries the back end's answer to a send-money refund into the transaction in progress and the refund's result. */
object TransactionMapper {
    /** The transaction in progress becomes the refund: its kind, transaction, authorisation and approved amount. */
    @JvmStatic
    fun updateParams(params: RequestOptions, response: TransactionResponse2, type: PaymentProcessor.TransactionKind) {
        params.setTransactionKind(type)
        params.setTransactionId(response.transactionId)
        params.setAuthCode(response.authorizationId)
        params.setApprovedAmountCents(Math.round(response.amount * 100))
        response.orderCode?.toLongOrNull()?.let { params.setOrderCode(it) }
    }

    @JvmStatic
    fun toResult(response: TransactionResponse2, params: RequestOptions): SendMoneyResult =
        SendMoneyResult(response.orderCode, response.transactionId, response.authorizationId, response.statusCode)
}

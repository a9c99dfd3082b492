package unnamed

/** A send-money refund the back end made: its order, transaction and authorisation, and its status code. */
class SendMoneyResult(
    val orderCode: String?,
    val transactionId: String?,
    val authorizationId: String?,
    val statusCode: Int,
)

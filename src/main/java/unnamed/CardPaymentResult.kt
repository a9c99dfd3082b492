package unnamed

/** The order a payment of the QR screen made or paid: its code, and its authorisation once paid. */
data class CardPaymentResult(val orderCode: String, val authorizationId: String? = null)

package unnamed

/** The transaction in progress's QR sale, paid: its order and authorisation. */
data class QrTransactionResult(val orderCode: String, val authorizationId: String?)

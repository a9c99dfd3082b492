package unnamed

/** An order paid by its code: the code and the authorisation. */
data class OrderCodeResult(val orderCode: String, val authorizationId: String?)

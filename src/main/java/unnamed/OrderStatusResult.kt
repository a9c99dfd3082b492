package unnamed

/** An order's QR session as the back end has it now: PENDING, PAID, EXPIRED or CANCELLED (null for none). */
data class OrderStatusResult(val orderCode: String, val status: String?)

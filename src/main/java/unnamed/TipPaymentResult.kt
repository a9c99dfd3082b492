package unnamed

/** The order a payment with a tip made: its code and the tip (minor units). */
data class TipPaymentResult(val orderCode: String, val tipAmount: Long)

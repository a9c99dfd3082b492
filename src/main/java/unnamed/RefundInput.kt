package unnamed

/** The refund (void) of a transaction as a cash register asks for it: the transaction's id and the amount (minor units), as given. */
data class RefundInput(val rawProviderId: String?, val rawAmount: Long?)

package unnamed

/** A transaction of an order that the back end can still reverse (void). */
data class ReversibleTransaction(
    val transactionId: String,
    /** The transaction's amount (minor units). */
    val amount: Long,
)

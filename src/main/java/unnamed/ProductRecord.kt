package unnamed

/** A product of a transaction's record. */
data class ProductRecord(
    val id: String?,
    val name: String?,
    val quantity: Double?,
    val code: String?,
    val description: String?,
    val amount: Amount,
    val unit: String?,
)

package unnamed

/** An item of a transaction's record. */
data class ItemRecord(
    val id: String?,
    val name: String?,
    val quantity: Double?,
    val unitPrice: Long?,
    val unit: String?,
    val discountAmount: Long?,
    val taxAmount: Long?,
    val netAmount: Long?,
    val grossAmount: Long?,
    val code: String?,
    val description: String?,
    val category: String?,
    val subcategory: String?,
    val taxRate: Double?,
    val amount: Amount,
)

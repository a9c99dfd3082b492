package unnamed

/** A product of a transaction's record as a cash register gives it. */
data class ProductInput(
    val id: String?,
    val name: String?,
    val quantity: Double?,
    val code: String?,
    val description: String?,
    val amountInput: AmountInput,
    val unitInput: String?,
)

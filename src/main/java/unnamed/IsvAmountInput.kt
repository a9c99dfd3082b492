package unnamed

/** An ISV amount as a cash register gives it: the ISV's id and signature, the amount (minor units) and its details. */
data class IsvAmountInput(
    val id: String?,
    val signature: String?,
    val amount: Long?,
    val currency: String?,
    val reference: String?,
    val description: String?,
    val extra: Map<String, String>?,
)

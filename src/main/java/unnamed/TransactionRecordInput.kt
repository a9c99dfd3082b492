package unnamed

/** What a transaction paid for, as a cash register gives it: its items, products, totals and invoice. */
data class TransactionRecordInput(
    val itemsInput: List<ItemInput>,
    val productsInput: List<ProductInput>,
    val netTotal: Long?,
    val vatTotal: Long?,
    val invoiceNumber: String?,
    val invoiceSeries: String?,
    val payment: String?,
    val note: String?,
    val reference: String?,
    val grossTotal: Long?,
    val totalAmountInput: AmountInput,
    val currency: String?,
)

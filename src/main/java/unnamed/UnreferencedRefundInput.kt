package unnamed

/** An unreferenced refund as a cash register asks for it: its amount (minor units), card, references and AADE fields. */
data class UnreferencedRefundInput(
    val amount: Long? = null,
    val referenceId: String? = null,
    val providerId: String? = null,
    val isCardPresentInput: Boolean? = null,
    val isContactlessInput: Boolean? = null,
    val transactionRecordInput: TransactionRecordInput? = null,
    val terminalId: String? = null,
    val merchantReference: String? = null,
    val description: String? = null,
    val signatureFields: String? = null,
    val signature: String? = null,
) : BrokerInput

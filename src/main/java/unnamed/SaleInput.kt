package unnamed

/**
 * A sale as a cash register asks for it: its amount (minor units), tip, installments, references,
 * card, AADE fields (aadeFlag makes it the AADE capture of a pre-authorisation), ISV amount and record.
 */
data class SaleInput(
    val amount: Long? = null,
    val aadeFlag: Boolean? = null,
    val referenceId: String? = null,
    val providerId: String? = null,
    val providerIdRaw: String? = null,
    val signatureFields: String? = null,
    val signature: String? = null,
    val description: String? = null,
    val timeoutInput: Int? = null,
    val merchantRef: String? = null,
    val terminalIdRaw: String? = null,
    val isvAmountInput: IsvAmountInput? = null,
    val isCardPresentInput: Boolean? = null,
    val isContactlessInput: Boolean? = null,
    val transactionRecordInput: TransactionRecordInput? = null,
    val tipAmount: Long? = null,
    val sourceCode: String? = null,
    val installments: Int? = null,
    val sessionId: String? = null,
    val deviceId: String? = null,
    val orderCode: String? = null,
    val extraInput: Map<String, String>? = null,
) : BrokerInput

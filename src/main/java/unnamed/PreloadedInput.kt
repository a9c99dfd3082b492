package unnamed

/**
 * A preloaded sale, an AADE-preloaded sale or a pre-authorisation as a cash register asks for it:
 * its amount (minor units), flags, AADE fields, counts, timeouts (hours), ISV amount and record.
 */
data class PreloadedInput(
    val amount: Long? = null,
    val isPreloaded: Boolean? = null,
    val isAadePreloaded: Boolean? = null,
    val isPreauthCapture: Boolean? = null,
    val aadeProviderId: String? = null,
    val aadeSignatureFields: String? = null,
    val aadeSignature: String? = null,
    val merchantName: String? = null,
    val aadeCount: Int? = null,
    val description: String? = null,
    val timeoutInput: Int? = null,
    val preloadedTimeoutInput: Int? = null,
    val isvAmountInput: IsvAmountInput? = null,
    val currencyInput: String? = null,
    val maxCountInput: Int? = null,
    val merchantRefInput: String? = null,
    val terminalIdInput: String? = null,
    val brokerRecordInput: TransactionRecordInput? = null,
    val captureFlag: Boolean? = null,
    val voidFlag: Boolean? = null,
    val paymentMethodInput: String? = null,
    val extraInput: Map<String, String>? = null,
    val extraFlag: Boolean? = null,
) : BrokerInput

package unnamed

/** A sale with every field a cash register may give, as the full sale request maps them. */
data class FullSaleInput(
    val aadeProviderId: String? = null,
    val aadeCountInput: Int? = null,
    val merchantNameInput: String? = null,
    val timeoutInput: String? = null,
    val timestampInput: Long? = null,
    val expiryInput: Long? = null,
    val accessTokenInput: String? = null,
    val startDateInput: String? = null,
    val endDateInput: String? = null,
    val canVoidInput: Boolean? = null,
    val canCaptureInput: Boolean? = null,
    val merchantInput: String? = null,
    val terminalInput: String? = null,
    val referenceInput: String? = null,
    val descriptionInput: String? = null,
    val signatureFieldsInput: String? = null,
    val signatureInput: String? = null,
    val isvAmountInput: IsvAmountInput? = null,
    val extraInput: Map<String, String>? = null,
    val brokerInput: TransactionRecordInput? = null,
) : BrokerInput

/*
 * Turns parsed input objects into broker payment requests, each carrying the onResponse callback
 * that later receives the PaymentResponse. toBrokerRequest dispatches on the concrete input type
 * and rethrows any TransactionBrokerException raised during validation as a Ktor
 * BadRequestException. Shared helpers build the optional AADE provider data, ISV amounts and
 * transaction records. They also choose between the P2P and P2P_AADE provider types based on
 * whether an AADE provider id is present. The refund, date range, FIM control, boolean, float and
 * AADE builders are public on their own, and toBrokerRequest does not dispatch to them, so their
 * errors are not translated there.
 */
package unnamed

import com.daltatec.spoc.payapp.cloudProtocol.model.ActionRequest
import com.daltatec.spoc.payapp.transactionBroker.model.AadeSaleRequest
import com.daltatec.spoc.payapp.transactionBroker.model.FullSaleRequest
import com.daltatec.spoc.payapp.transactionBroker.model.IsvAmount
import com.daltatec.spoc.payapp.transactionBroker.model.IsvIdentity
import com.daltatec.spoc.payapp.transactionBroker.model.PreauthRequest
import com.daltatec.spoc.payapp.transactionBroker.model.PreloadedRequest
import com.daltatec.spoc.payapp.transactionBroker.model.SaleRequest
import com.daltatec.spoc.payapp.transactionBroker.model.TransactionBrokerException
import com.daltatec.spoc.payapp.transactionBroker.model.TransactionRecord
import com.daltatec.spoc.payapp.transactionBroker.model.TransactionRequest
import io.ktor.server.plugins.BadRequestException
import unnamed.BrokerPaymentRequest as PaymentRequest
import kotlin.time.Duration.Companion.hours

/**
 * Copies the device identity fields and account ids into the FIM request data with a plain P2P
 * provider, without any validation.
 */
private fun FimInput.toPaymentRequest(
    onResponse: suspend (PaymentResponse) -> Unit
): PaymentRequest.FimRequest =
    PaymentRequest.FimRequest(
        FimRequestData(
            RequestProvider(ProviderType.P2P),
            deviceInfo.serialNumber,
            deviceInfo.model,
            deviceInfo.manufacturer,
            deviceInfo.appVersion,
            deviceInfo.osVersion,
            deviceInfo.firmwareVersion,
            accountIds
        ),
        onResponse
    )

/**
 * Wraps the raw provider id and amount as given, with no validation, and always uses the plain P2P
 * provider.
 */
internal fun RefundInput.toRefundRequest(
    onResponse: suspend (PaymentResponse) -> Unit
): PaymentRequest.RefundRequest =
    PaymentRequest.RefundRequest(rawProviderId, rawAmount, RequestProvider(ProviderType.P2P), onResponse)

/**
 * Builds an UNREFERENCED_REFUND transaction request. The amount is required, and the provider
 * becomes P2P_AADE only when providerId is non-null.
 */
private fun UnreferencedRefundInput.toUnreferencedRefund(
    onResponse: suspend (PaymentResponse) -> Unit
): PaymentRequest.UnreferencedRefund {
    // Throws a TransactionBrokerException when amount is null; the later amount.toInt() depends on
    // this check having passed.
    TransactionBrokerException.ensure(amount != null) { unreferencedRefundAmountRequiredMessage() }

    // A missing card-present or contactless flag counts as true, so only an explicit false changes
    // either value.
    val isCardPresent = isCardPresentInput ?: true
    val isContactless = isContactlessInput ?: true
    // The transaction record is optional, and a null input leaves it null.
    val brokerRecord = transactionRecordInput?.toTransactionRecord()

    // Because preauth is left at false, createAadeProviderData throws here when only some of the
    // AADE fields are present.
    return PaymentRequest.UnreferencedRefund(
        TransactionRequest(
            provider = providerId.toRequestType(),
            type = TransactionType.UNREFERENCED_REFUND,
            amount = amount.toInt(),
            transactionId = referenceId,
            isCardPresent = isCardPresent,
            isContactless = isContactless,
            terminalId = terminalId,
            merchantRef = merchantReference,
            description = description,
            aadeData = createAadeProviderData(
                id = providerId,
                signatureFields = signatureFields,
                signature = signature
            ),
            transactionRecord = brokerRecord
        ), onResponse
    )
}

/**
 * Picks one of two request shapes. An explicit aadeFlag of true builds an AadeSale, which requires
 * amount, referenceId and complete AADE data. Any other value builds a generic Sale, where AADE
 * data stays optional.
 */
private fun SaleInput.toSaleRequest(
    timestampUtils: TimestampUtils,
    onResponse: suspend (PaymentResponse) -> Unit
): PaymentRequest {
    // A null aadeFlag counts as false, so only an explicit true takes the AADE path.
    val isAadeOverride = aadeFlag == true
    if (isAadeOverride) {
        TransactionBrokerException.ensure(amount != null) { captureAmountRequiredMessage() }
        // referenceId must be present because it becomes the transactionId of the AadeSale
        // request.
        TransactionBrokerException.ensure(referenceId != null) { preauthTransactionIdMessage() }

        // With preauth false, this throws when the AADE fields are only partly present. It returns
        // null only when all three are absent, and the next check then rejects that null.
        val aadeData = createAadeProviderData(
            id = providerId,
            signatureFields = signatureFields,
            signature = signature
        )
        TransactionBrokerException.ensure(aadeData != null) { captureAadeRequiredMessage() }

        // The provider is always P2P_AADE on this path, whatever providerId holds. The timeout
        // defaults to 24 hours; for example, a timeoutInput of 6 gives 6.hours.
        return PaymentRequest.AadeSale(
            AadeSaleRequest(
                provider = RequestProvider(ProviderType.P2P_AADE),
                amount = amount.toInt(),
                transactionId = referenceId,
                aadeProviderId = providerIdRaw,
                description = description,
                createdAt = timestampUtils.now(),
                timeout = (timeoutInput ?: 24).hours,
                aadeData = aadeData,
                merchantRef = merchantRef,
                terminalId = terminalIdRaw,
                isvAmount = isvAmountInput?.toIsvAmount()
            ), onResponse
        )
    }

    // On the generic path, card-present and contactless default to true, and the AADE data stays
    // null when none of its fields are sent.
    val isCardPresent = isCardPresentInput ?: true
    val isContactless = isContactlessInput ?: true
    val brokerRecord = transactionRecordInput?.toTransactionRecord()

    // The amount is passed through unconverted here, while the AADE path converts it with toInt().
    // The provider is P2P_AADE only when providerId is non-null.
    return PaymentRequest.Sale(
        SaleRequest(
            provider = providerId.toRequestType(),
            amount = amount,
            merchantRef = merchantRef,
            tipAmount = tipAmount,
            sourceCode = sourceCode,
            installments = installments,
            transactionId = referenceId,
            sessionId = sessionId,
            deviceId = deviceId,
            orderCode = orderCode,
            isCardPresent = isCardPresent,
            isContactless = isContactless,
            aadeProviderId = providerIdRaw,
            description = description,
            terminalId = terminalIdRaw,
            extra = extraInput,
            aadeData = createAadeProviderData(
                id = providerId,
                signatureFields = signatureFields,
                signature = signature
            ),
            transactionRecord = brokerRecord,
            isvAmount = isvAmountInput?.toIsvAmount()
        ), onResponse
    )
}

/**
 * Maps a preloaded input to one of three requests: a generic preloaded sale when isPreloaded is
 * true, an AADE preloaded sale when isAadePreloaded is true and the input is not a preauth
 * capture, and a preauth request in every other case.
 */
private fun PreloadedInput.toPreloadedRequest(
    timestampUtils: TimestampUtils,
    sessionDataHelper: SettingsStore,
    onResponse: suspend (PaymentResponse) -> Unit
): PaymentRequest {
    // Built before the branch so that each branch can check it. Passing isPreauthCapture as
    // preauth means that a preauth capture with only some AADE fields gets null instead of an
    // exception.
    val aadeData = createAadeProviderData(
        id = aadeProviderId,
        signatureFields = aadeSignatureFields,
        signature = aadeSignature,
        preauth = isPreauthCapture == true
    )

    // Every branch needs the amount, so it is checked before the branch is chosen.
    TransactionBrokerException.ensure(amount != null) { amountRequiredMessage() }

    return when {
        // isPreloaded takes priority: an input with both preloaded flags true becomes a generic
        // preloaded sale. That sale must not be a preauth capture and must carry no AADE fields.
        isPreloaded == true -> {
            TransactionBrokerException.ensure(isPreauthCapture != true) { preauthNotSupportedMessage() }
            TransactionBrokerException.ensure(aadeData == null) { genericAadeNotAllowedMessage() }
            PaymentRequest.Preloaded(
                toPreloadedSaleRequest(amount.toInt(), timestampUtils, sessionDataHelper), onResponse
            )
        }

        // Reached only when isPreloaded is not true, and this branch requires complete AADE data.
        isAadePreloaded == true && isPreauthCapture != true -> {
            TransactionBrokerException.ensure(aadeData != null) { preloadedAadeRequiredMessage() }
            PaymentRequest.Preloaded(
                toAadePreloadedRequest(
                    amount.toInt(), aadeData, timestampUtils, sessionDataHelper
                ), onResponse
            )
        }

        else -> {
            // Catches preauths and preauth captures, and also inputs where neither preloaded flag
            // is true. For example, isAadePreloaded true together with isPreauthCapture true lands
            // here, and aadeData may be null.
            PaymentRequest.Preauth(
                toPreauthRequest(amount.toInt(), aadeData), onResponse
            )
        }
    }
}

/**
 * A non-null flag selects a DateRange request, and each start or end date is parsed only when its
 * text is present. A null flag falls back to a Query that keeps the raw date range.
 */
internal fun DateRangeInput.toDateRangeRequest(
    onResponse: suspend (PaymentResponse) -> Unit
): PaymentRequest {
    if (flag != null) {
        return PaymentRequest.DateRange(
            provider = providerInput,
            isP2P = flag,
            startDate = dateRange.startText?.let(DateUtils::parse),
            endDate = dateRange.endText?.let(DateUtils::parse),
            onResponse
        )
    }

    return PaymentRequest.Query(
        dateRange, providerInput, onResponse
    )
}

/**
 * Because this is a when expression without else, it must cover every BrokerInput subtype, so
 * adding a subtype needs a case here. The first matching branch wins, so a more specific subtype
 * must stay above any broader type it extends.
 */
internal fun BrokerInput.toBrokerRequest(
    timestampUtils: TimestampUtils,
    sessionDataHelper: SettingsStore,
    onResponse: suspend (PaymentResponse) -> Unit
): PaymentRequest {
    // Only TransactionBrokerException is converted, into a message of the form "reason: message";
    // any other exception passes through unchanged.
    return try {
        when (this) {
            is FullSaleInput -> this.toFullSaleRequest(onResponse)
            is UnreferencedRefundInput -> this.toUnreferencedRefund(onResponse)
            is SaleInput -> this.toSaleRequest(timestampUtils, onResponse)
            is PreloadedInput -> this.toPreloadedRequest(timestampUtils, sessionDataHelper, onResponse)
            is SimpleInput -> this.toSimpleRequest(onResponse)
            is FimInput -> this.toPaymentRequest(onResponse)
        }
    } catch (e: TransactionBrokerException) {
        // Validation failures are reported to the caller as a bad request
        throw BadRequestException("${e.reason}: ${e.message}", e)
    }
}

/**
 * Message helpers for the validation checks. Several of them return the same text, so the message
 * alone does not identify which check failed.
 */
private fun amountRequiredMessage(): String = "Amount cannot be null"
private fun preauthNotSupportedMessage(): String = "Preauth is not supported for preloaded sale"
private fun genericAadeNotAllowedMessage(): String =
    "AadeProviderData must NOT be provided for the generic preloaded request"

private fun preloadedAadeRequiredMessage(): String =
    "AadeProviderData must be provided for the AADE preloaded request"

private fun unreferencedRefundAmountRequiredMessage(): String = "Amount cannot be null"

private fun captureAmountRequiredMessage(): String = "Amount cannot be null"

private fun preauthTransactionIdMessage(): String =
    "TransactionId of the preauth transaction must be provided for the preloaded capturePreauth"

private fun captureAadeRequiredMessage(): String =
    "AadeProviderData must be provided for the AADE preloaded request"

/**
 * Returns null when all three AADE inputs are absent and full provider data when all three are
 * present. A partial set is logged and fails with AADE_FIELDS_MISSING, except when preauth is
 * true, where it quietly becomes null.
 */
private fun createAadeProviderData(
    id: String?,
    signatureFields: String?,
    signature: String?,
    preauth: Boolean = false,
): AadeProviderData? {
    // The checks below test this parsed value, not the raw signatureFields text, so whether a set
    // counts as absent, complete or partial depends on what AadeSignatureFields.from returns.
    val providerSignatureData = AadeSignatureFields.from(id, signatureFields)

    // Example: id, parsed fields and signature all null give null without logging.
    if (id == null && providerSignatureData == null && signature == null) {
        return null
    }

    // Example: id, parsed fields and signature all non-null give a complete AadeProviderData.
    if (id != null && providerSignatureData != null && signature != null) {
        return AadeProviderData(
            aadeProviderId = id,
            providerSignatureData = providerSignatureData,
            providerSignature = signature
        )
    }

    // Example: with only the signature present and preauth false, this logs which fields are null
    // and throws; with preauth true, the same input returns null.
    if (!preauth) {
        Logger.error(
            "P2P wrong request: one of the required AADE fields is absent: \n                        providerId is null: ${id == null}; \n                        providerSignatureData is null: ${providerSignatureData == null}; \n                        providerSignature is null: ${signature == null}"
        )

        throw TransactionBrokerException(
            reason = TransactionBrokerException.Reason.AADE_FIELDS_MISSING,
            message = "One of the required AADE fields is absent"
        )
    }

    return null
}

/**
 * The AADE preloaded sale defaults aadeCount to 0 and the timeout to 24 hours taken from
 * timeoutInput. Currency falls back from currencyInput to the code stored in SettingsStore. QR
 * payment is set only when maxCountInput is above zero: 3 gives true, while 0 or null gives false.
 * No transaction record is attached.
 */
private fun PreloadedInput.toAadePreloadedRequest(
    amount: Int,
    aadeProviderData: AadeProviderData?,
    timestampUtils: TimestampUtils,
    sessionDataHelper: SettingsStore
): PreloadedRequest {
    return PreloadedRequest(
        provider = RequestProvider(type = ProviderType.P2P_AADE),
        merchantName = merchantName,
        amount = amount,
        aadeCount = aadeCount ?: 0,
        description = description,
        createdAt = timestampUtils.now(),
        timeout = (timeoutInput ?: 24).hours,
        aadeProviderData = aadeProviderData,
        isvAmount = isvAmountInput?.toIsvAmount(),
        currency = currencyInput ?: sessionDataHelper.getCurrencyCode(),
        aadeIsQrPayment = maxCountInput?.let { it > 0 } ?: false,
        aadeMaxCount = maxCountInput,
        merchantRef = merchantRefInput,
        terminalId = terminalIdInput,
        transactionRecord = null
    )
}

/**
 * The generic preloaded sale uses the same defaults, with three differences. The timeout comes
 * from preloadedTimeoutInput. A currency in the broker record overrides currencyInput. AADE data
 * is always null while the broker record is converted.
 */
private fun PreloadedInput.toPreloadedSaleRequest(
    amount: Int,
    timestampUtils: TimestampUtils,
    sessionDataHelper: SettingsStore
): PreloadedRequest {
    return PreloadedRequest(
        provider = RequestProvider(type = ProviderType.P2P),
        merchantName = merchantName,
        amount = amount,
        aadeCount = aadeCount ?: 0,
        description = description,
        createdAt = timestampUtils.now(),
        timeout = (preloadedTimeoutInput ?: 24).hours,
        aadeProviderData = null,
        isvAmount = isvAmountInput?.toIsvAmount(),
        currency = brokerRecordInput?.currency ?: currencyInput ?: sessionDataHelper.getCurrencyCode(),
        aadeIsQrPayment = maxCountInput?.let { it > 0 } ?: false,
        aadeMaxCount = maxCountInput,
        merchantRef = merchantRefInput,
        terminalId = terminalIdInput,
        transactionRecord = brokerRecordInput?.toTransactionRecord()
    )
}

/**
 * Capture and void support default to true, while adjust support is true only for a preauth
 * capture. The ISV amount is required except for preauth captures, where a missing amount becomes
 * 0.
 */
private fun PreloadedInput.toPreauthRequest(
    amount: Int,
    aadeProviderData: AadeProviderData?
): PreauthRequest {
    // aadeIsQrPayment follows the same rule as the preloaded builders: maxCountInput above zero,
    // with null counted as 0.
    return PreauthRequest(
        provider = resolveRequestProvider(aadeProviderData),
        amount = amount,
        merchantRef = merchantRefInput,
        aadeCount = aadeCount ?: 0,
        aadeIsQrPayment = (maxCountInput ?: 0) > 0,
        aadeSupportsCapture = captureFlag ?: true,
        aadeSupportsVoid = voidFlag ?: true,
        aadeSupportsAdjust = isPreauthCapture == true,
        aadeMaxCount = maxCountInput,
        merchantName = merchantName,
        description = description,
        terminalId = terminalIdInput,
        providerType = PaymentMethod.fromValue(paymentMethodInput),
        isvAmount = isvAmountInput?.toIsvAmount(isAmountRequired = isPreauthCapture != true),
        aadeProviderData = aadeProviderData,
        extra = extraInput,
        transactionRecord = brokerRecordInput?.toTransactionRecord(),
        extraFlag = extraFlag
    )
}

/**
 * A preauth capture without AADE data always gets plain P2P. Otherwise the provider follows
 * aadeProviderId. For example, a capture with an aadeProviderId but no signature gets null data
 * from the tolerant builder and is sent as P2P.
 */
private fun PreloadedInput.resolveRequestProvider(aadeProviderData: AadeProviderData?): RequestProvider =
    when {
        aadeProviderData == null && isPreauthCapture == true -> RequestProvider(ProviderType.P2P)
        else -> aadeProviderId.toRequestType()
    }

/**
 * Any non-null id selects P2P_AADE, and only null selects P2P.
 */
private fun String?.toRequestType(): RequestProvider =
    if (this == null) RequestProvider(ProviderType.P2P)
    else RequestProvider(ProviderType.P2P_AADE)

/**
 * Arguments are passed by position, so their order must match ProductRecord's parameters. The
 * nested amount is converted with toAmount.
 */
private fun ProductInput.toProductRecord(): ProductRecord {
    return ProductRecord(
        id,
        name,
        quantity,
        code,
        description,
        amountInput.toAmount(),
        unitInput
    )
}

/**
 * Arguments are passed by position, so their order must match ItemRecord's parameter order.
 */
private fun ItemInput.toItemRecord(): ItemRecord =
    ItemRecord(
        id,
        name,
        quantity,
        unitPrice,
        unit,
        discountAmount,
        taxAmount,
        netAmount,
        grossAmount,
        code,
        description,
        category,
        subcategory,
        taxRate,
        amountInput.toAmount()
    )

/**
 * Converts the item and product lists first, then passes the totals by position. It is shared by
 * the sale, refund, preloaded, preauth and full-sale builders.
 */
internal fun TransactionRecordInput.toTransactionRecord() = TransactionRecord(
    itemsInput.map(ItemInput::toItemRecord),
    productsInput.map(ProductInput::toProductRecord),
    netTotal,
    vatTotal,
    invoiceNumber,
    invoiceSeries,
    payment,
    note,
    reference,
    grossTotal,
    totalAmountInput.toAmount(),
    currency
)

/**
 * When isAmountRequired is true, which is the default, a missing amount throws ISV_AMOUNT_MISSING;
 * otherwise it becomes 0. The id pairs the ISV id with its signature.
 */
private fun IsvAmountInput.toIsvAmount(isAmountRequired: Boolean = true) =
    IsvAmount(
        id = IsvIdentity.Id(id, signature),
        amount = amount ?: if (isAmountRequired) {
            throw TransactionBrokerException(
                TransactionBrokerException.Reason.ISV_AMOUNT_MISSING,
                "ISV Amount is required"
            )
        } else 0,
        currency = currency,
        reference = reference,
        description = description,
        extra = extra
    )

/**
 * When parsing the terminal setting returns null, this throws a Ktor BadRequestException directly
 * rather than a TransactionBrokerException.
 */
internal fun AadeFimControlInput.toAadeFimControl(
    onResponse: suspend (PaymentResponse) -> Unit
): PaymentRequest.AadeFim {
    val fimControl = ActionRequest.AadeFimControl.parse(
        FimControlParams(terminalSetting)
    ) ?: throw BadRequestException("Aade Fim control params incorrect")

    return PaymentRequest.AadeFim(
        aadeFimControl = fimControl,
        provider = RequestProvider(ProviderType.P2P_AADE),
        onResponse = onResponse
    )
}

/**
 * Wraps the single value with a plain P2P provider and does no validation.
 */
private fun SimpleInput.toSimpleRequest(
    onResponse: suspend (PaymentResponse) -> Unit
): PaymentRequest.Simple {
    return PaymentRequest.Simple(
        provider = RequestProvider(ProviderType.P2P),
        value = value,
        onResponse = onResponse
    )
}

/**
 * Forwards the flag unchanged with a plain P2P provider.
 */
internal fun BooleanInput.toBooleanRequest(
    onResponse: suspend (PaymentResponse) -> Unit
): PaymentRequest.Boolean {
    return PaymentRequest.Boolean(
        provider = RequestProvider(ProviderType.P2P),
        value = flag,
        onResponse = onResponse
    )
}

/**
 * Forwards the brightness value unchanged as a Float request with a plain P2P provider.
 */
internal fun Brightness.toFloatRequest(
    onResponse: suspend (PaymentResponse) -> Unit
): PaymentRequest.Float {
    return PaymentRequest.Float(
        provider = RequestProvider(ProviderType.P2P),
        value = brightness,
        onResponse = onResponse
    )
}

/**
 * Each input field goes to a request parameter with a different name, for example aadeCountInput
 * to amount and timeoutInput to mitTransactionId, so any change must keep each pair as it stands.
 * Void and capture default to true. Partial AADE fields throw because preauth is false.
 */
private fun FullSaleInput.toFullSaleRequest(
    onResponse: suspend (PaymentResponse) -> Unit
): PaymentRequest.FullSale {
    return PaymentRequest.FullSale(
        request = FullSaleRequest(
            provider = aadeProviderId.toRequestType(),
            amount = aadeCountInput,
            description = merchantNameInput,
            mitTransactionId = timeoutInput,
            timestamp = timestampInput,
            preauthAmount = expiryInput,
            accessToken = accessTokenInput,
            startDate = startDateInput,
            endDate = endDateInput,
            canVoid = canVoidInput ?: true,
            canCapture = canCaptureInput ?: true,
            merchantRef = merchantInput,
            terminalId = terminalInput,
            aadeAccountId = referenceInput,
            aadeRef = descriptionInput,
            aadeData = createAadeProviderData(
                id = aadeProviderId,
                signatureFields = signatureFieldsInput,
                signature = signatureInput
            ),
            isvAmount = isvAmountInput?.toIsvAmount(),
            extra = extraInput,
            transactionRecord = brokerInput?.toTransactionRecord()
        ),
        onResponse = onResponse
    )
}

/**
 * Unlike the Simple, Boolean and Float requests, this is always tagged P2P_AADE; the value is
 * passed through unchanged.
 */
internal fun AadeInput.toAadeRequest(
    onResponse: suspend (PaymentResponse) -> Unit
): PaymentRequest.Aade {
    return PaymentRequest.Aade(
        provider = RequestProvider(ProviderType.P2P_AADE),
        value = value,
        onResponse = onResponse
    )
}

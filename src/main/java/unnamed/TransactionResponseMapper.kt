/*
 * Converts every kind of ProxyResponse into the single TransactionResponse type.
 * toTransactionResponse dispatches on the subtype to one mapper per kind and rejects nine kinds
 * with UnsupportedOperationException. Most mappers copy fields one to one from the response's
 * transactionDetails. The exceptions are the Card mapper, which converts major-unit amounts and
 * names the card scheme, the Failure mapper, which builds a FAIL result from an exception, and the
 * Query mapper, which delegates to the widest field copy. Any TransactionResponse field a mapper
 * does not pass keeps its constructor default.
 */
package unnamed

import com.daltatec.spoc.payapp.transactionBroker.repo.TransactionErrorException

import kotlin.math.roundToInt
import kotlin.math.roundToLong

object TransactionResponseMapper {

    /**
     * The when has no else branch and is used as an expression, so a new ProxyResponse subtype
     * will not compile until it is put in a branch. Kinds in the last group throw at run time
     * rather than returning a partial response.
     */
    fun toTransactionResponse(response: ProxyResponse): TransactionResponse =
        when (response) {
            is ProxyResponse.Payment -> mapPaymentResponse(response)
            is ProxyResponse.Card -> mapCardResponse(response)
            is ProxyResponse.Failure -> mapErrorResponse(response)
            is ProxyResponse.Query -> mapQueryResponse(response)
            is ProxyResponse.PassThrough -> passThroughResponse(response)
            is ProxyResponse.Refund -> mapRefundResponse(response)
            is ProxyResponse.Empty -> mapEmptyResponse(response)
            is ProxyResponse.NoOp -> mapNoOpResponse(response)
            is ProxyResponse.Declined -> mapDeclinedResponse(response)
            is ProxyResponse.Settlement -> mapSettlementResponse(response)

            is ProxyResponse.Balance,
            is ProxyResponse.Cancellation,
            is ProxyResponse.DeviceStatus,
            is ProxyResponse.MerchantInfo,
            is ProxyResponse.Notification,
            is ProxyResponse.Reversal,
            is ProxyResponse.Logon,
            is ProxyResponse.Print,
            is ProxyResponse.Acknowledgement ->
                throw UnsupportedOperationException(
                    "ProxyResponse ${response::class.java.simpleName} is not supported by mapping to TransactionResponse",
                )
        }

    /**
     * This kind already carries a finished TransactionResponse, which is returned unchanged with
     * no field mapping.
     */
    fun passThroughResponse(response: ProxyResponse.PassThrough): TransactionResponse = response.transactionResponse

    /**
     * Carries the state, error code and routing details only. Error message, error number and
     * amounts are left at their defaults.
     */
    fun mapDeclinedResponse(response: ProxyResponse.Declined): TransactionResponse =
        TransactionResponse(
            hceStatus = response.transactionDetails.state(),
            errorCode = response.transactionDetails.errorCode(),
            packageName = response.transactionDetails.packageName(),
            cardScheme = response.transactionDetails.cardScheme(),
            paymentLabel = response.transactionDetails.paymentLabel(),
            action = response.transactionDetails.action(),
            terminalId = response.transactionDetails.terminalId(),
        )

    /**
     * Only the state is copied; every other field keeps its default.
     */
    fun mapEmptyResponse(response: ProxyResponse.Empty): TransactionResponse =
        TransactionResponse(
            hceStatus = response.transactionDetails.state(),
        )

    /**
     * Same fields as the payment mapper, with the state read through state(). It omits action, the
     * dynamic currency conversion flag, tipAsked and isOnline.
     */
    fun mapRefundResponse(response: ProxyResponse.Refund): TransactionResponse =
        TransactionResponse(
            hceStatus = response.transactionDetails.state(),
            errorCode = response.transactionDetails.errorCode(),
            errorMessage = response.transactionDetails.errorMessage(),
            errorNumber = response.transactionDetails.errorNumber(),
            amountMinorUnits = response.transactionDetails.amountMinorUnits(),
            dsPosTransactionId = response.transactionDetails.dsPosTransactionId(),
            cardScheme = response.transactionDetails.cardScheme(),
            paymentLabel = response.transactionDetails.paymentLabel(),
            referenceNumber = response.transactionDetails.referenceNumber(),
            authCode = response.transactionDetails.authCode(),
            invoiceNumber = response.transactionDetails.invoiceNumber(),
            receiptReference = response.transactionDetails.receiptReference(),
            maskedPan = response.transactionDetails.maskedPan(),
            expiryDate = response.transactionDetails.expiryDate(),
            cardholderName = response.transactionDetails.cardholderName(),
            terminalId = response.transactionDetails.terminalId(),
            cardEvaluatingType = response.transactionDetails.cardEvaluatingType(),
            terminalPaymentMethod = response.transactionDetails.terminalPaymentMethod(),
            dsPosMerchantId = response.transactionDetails.dsPosMerchantId(),
            packageName = response.transactionDetails.packageName(),
        )

    /**
     * Every result has FAIL status, whether or not the details came from a structured transaction
     * error.
     */
    fun mapErrorResponse(response: ProxyResponse.Failure): TransactionResponse {
        // A TransactionErrorException supplies its own code, message and number, all read from its
        // transactionError.
        return if (response.error is TransactionErrorException) {
            TransactionResponse(
                hceStatus = TransactionStatus.FAIL,
                errorCode = (response.error as TransactionErrorException).transactionError.code,
                errorMessage = (response.error as TransactionErrorException).transactionError.message,
                errorNumber = (response.error as TransactionErrorException).transactionError.number,
            )
        } else {
            // Any other exception gives ErrorCode.NONE, error number 0 and the exception's own
            // message.
            TransactionResponse(
                hceStatus = TransactionStatus.FAIL,
                errorCode = ErrorCode.NONE,
                errorMessage = response.error.message,
                errorNumber = 0L,
            )
        }
    }

    /**
     * Status comes from isFailed() instead of a stored state. Amounts are multiplied by 100 and
     * rounded, not truncated: 19.99 times 100 is 1998.9999999999998 as a double, which rounds to
     * 1999 where toLong would give 1998. Cashback uses roundToInt, which clamps values beyond the
     * Int range and throws for NaN. Reference number, receipt reference, terminal id and invoice
     * number are converted to the types TransactionResponse expects. No error fields are set, so a
     * failed card response has FAIL status with default error details.
     */
    fun mapCardResponse(response: ProxyResponse.Card): TransactionResponse =
        TransactionResponse(
            hceStatus = if (response.transactionDetails.isFailed()) TransactionStatus.FAIL else TransactionStatus.SUCCESS,
            // Amounts arrive in major units and are stored in minor units
            amountMinorUnits = (response.transactionDetails.amountMajor() * 100).roundToLong(),
            cashbackAmountMinorUnits = (response.transactionDetails.cashbackAmount() * 100).roundToInt(),
            referenceNumber = response.transactionDetails.referenceNumber.toInt(),
            receiptReference = response.transactionDetails.receiptReference().toString(),
            cardholderName = response.transactionDetails.cardholderName(),
            acquirerName = response.transactionDetails.acquirerName(),
            merchantName = response.transactionDetails.merchantName(),
            terminalId = response.transactionDetails.terminalId().toString(),
            cardEvaluatingType = response.transactionDetails.cardEvaluatingType(),
            cardScheme = when (CardInfo.Scheme.fromCode(response.transactionDetails.schemeId())) {
                // fromCode yields null for a code it does not recognise, and cardScheme then stays
                // null.
                null -> null
                // Each Scheme constant maps to a fixed display string that reaches consumers as
                // is. Because this when is an expression with no else, a new constant must be
                // given a name here before the code compiles.
                CardInfo.Scheme.VI -> "Visa"
                CardInfo.Scheme.MC -> "Mastercard"
                CardInfo.Scheme.DI -> "Diners"
                CardInfo.Scheme.AM -> "Amex"
                // INV and UNK still get names, so only a code that fromCode cannot resolve leaves
                // cardScheme null.
                CardInfo.Scheme.INV -> "Invalid"
                CardInfo.Scheme.UNK -> "Unknown"
                CardInfo.Scheme.MA -> "Maestro"
                CardInfo.Scheme.DIS -> "Discover"
                CardInfo.Scheme.BANCOMAT -> "Bancomat"
                CardInfo.Scheme.JCB -> "JCB"
                CardInfo.Scheme.UP -> "UnionPay"
                CardInfo.Scheme.MM -> "MealAndMore"
                CardInfo.Scheme.QR -> "QR"
                CardInfo.Scheme.ALIPAY -> "ALIPAY"
                CardInfo.Scheme.PAYCONIQ -> "Paycinq"
                CardInfo.Scheme.KLARNA -> "Klarna"
                CardInfo.Scheme.MB_WAY_ID -> "MB Way"
                CardInfo.Scheme.MB_REFERENCE -> "MB Reference"
                CardInfo.Scheme.BANCOMAT_PAY -> "Bancomat Pay"
                CardInfo.Scheme.PAYPAL -> "PayPal"
                CardInfo.Scheme.CONECS -> "Conecs"
                CardInfo.Scheme.CB -> "CB"
                CardInfo.Scheme.DANKORT -> "Dankort"
            },
            paymentLabel = response.transactionDetails.paymentLabel(),
            invoiceNumber = response.transactionDetails.invoiceNumber().toString(),
            dsPosTransactionId = response.transactionDetails.dsPosTransactionId(),
            authCode = response.transactionDetails.authCode(),
            imc = response.transactionDetails.imc(),
        )

    /**
     * Query details have the fuller QueryDetails shape, so mapping is shared with
     * mapTransactionResponse.
     */
    fun mapQueryResponse(response: ProxyResponse.Query): TransactionResponse =
        mapTransactionResponse(response.transactionDetails)

    fun mapNoOpResponse(response: ProxyResponse.NoOp): TransactionResponse =
        TransactionResponse(
            hceStatus = response.transactionDetails.state(),
        )

    /**
     * Like the query mapper, this reads status() rather than state(). It is the only mapper here
     * that sets isOnline, along with action, packageName, the dynamic currency conversion flag and
     * tipAsked.
     */
    fun mapPaymentResponse(response: ProxyResponse.Payment): TransactionResponse =
        TransactionResponse(
            hceStatus = response.transactionDetails.status(),
            errorCode = response.transactionDetails.errorCode(),
            errorMessage = response.transactionDetails.errorMessage(),
            errorNumber = response.transactionDetails.errorNumber(),
            amountMinorUnits = response.transactionDetails.amountMinorUnits(),
            dsPosTransactionId = response.transactionDetails.dsPosTransactionId(),
            cardScheme = response.transactionDetails.cardScheme(),
            paymentLabel = response.transactionDetails.paymentLabel(),
            referenceNumber = response.transactionDetails.referenceNumber(),
            authCode = response.transactionDetails.authCode(),
            invoiceNumber = response.transactionDetails.invoiceNumber(),
            receiptReference = response.transactionDetails.receiptReference(),
            maskedPan = response.transactionDetails.maskedPan(),
            expiryDate = response.transactionDetails.expiryDate(),
            cardholderName = response.transactionDetails.cardholderName(),
            terminalId = response.transactionDetails.terminalId(),
            cardEvaluatingType = response.transactionDetails.cardEvaluatingType(),
            terminalPaymentMethod = response.transactionDetails.terminalPaymentMethod(),
            dsPosMerchantId = response.transactionDetails.dsPosMerchantId(),
            action = response.transactionDetails.action(),
            packageName = response.transactionDetails.packageName(),
            isDynamicCurrencyConversion = response.transactionDetails.isDynamicCurrencyConversion(),
            tipAsked = response.transactionDetails.tipAsked(),
            isOnline = response.transactionDetails.isOnline(),
        )

    /**
     * Copies the largest field set in this mapper. Several fields are set nowhere else here, such
     * as posText, flowId, cardPaymentIndex, aid, zReportId, installment data, conversionDetails,
     * additionalData, isPinVerified, operationSucceeded and isSettlement. It does not set
     * isOnline, which keeps its default.
     */
    fun mapTransactionResponse(queryDetails: QueryDetails): TransactionResponse =
        TransactionResponse(
            hceStatus = queryDetails.status(),
            errorCode = queryDetails.errorCode(),
            errorMessage = queryDetails.errorMessage(),
            errorNumber = queryDetails.errorNumber(),
            posText = queryDetails.posText(),
            amountMinorUnits = queryDetails.amountMinorUnits(),
            cashbackAmountMinorUnits = queryDetails.cashbackAmountMinorUnits(),
            cardPaymentIndex = queryDetails.cardPaymentIndex(),
            dsPosTransactionId = queryDetails.dsPosTransactionId(),
            flowId = queryDetails.flowId(),
            cardScheme = queryDetails.cardScheme(),
            paymentLabel = queryDetails.paymentLabel(),
            referenceNumber = queryDetails.referenceNumber(),
            authCode = queryDetails.authCode(),
            invoiceNumber = queryDetails.invoiceNumber(),
            receiptReference = queryDetails.receiptReference(),
            maskedPan = queryDetails.maskedPan(),
            expiryDate = queryDetails.expiryDate(),
            cardholderName = queryDetails.cardholderName(),
            installmentNumber = queryDetails.installmentNumber(),
            acquirerName = queryDetails.acquirerName(),
            merchantName = queryDetails.merchantName(),
            terminalId = queryDetails.terminalId(),
            aid = queryDetails.aid(),
            paymentMethod = queryDetails.paymentMethod(),
            paymentEntryMode = queryDetails.paymentEntryMode(),
            panEntry = queryDetails.panEntry(),
            zReportId = queryDetails.zReportId(),
            suEligibility = queryDetails.suEligibility(),
            installmentAmount = queryDetails.installmentAmount(),
            posReceiptProfileId = queryDetails.posReceiptProfileId(),
            noditReference = queryDetails.noditReference(),
            cardEvaluatingType = queryDetails.cardEvaluatingType(),
            terminalPaymentMethod = queryDetails.terminalPaymentMethod(),
            dsPosMerchantId = queryDetails.dsPosMerchantId(),
            conversionDetails = queryDetails.conversionDetails(),
            additionalData = queryDetails.additionalData(),
            imc = queryDetails.imc(),
            isPinVerified = queryDetails.isPinVerified(),
            action = queryDetails.action(),
            packageName = queryDetails.packageName(),
            operationSucceeded = queryDetails.operationSucceeded(),
            isSettlement = queryDetails.isSettlement(),
            isDynamicCurrencyConversion = queryDetails.isDynamicCurrencyConversion(),
            tipAsked = queryDetails.tipAsked(),
        )

    /**
     * Same field list as the payment mapper minus isOnline, with the state read through state().
     * isSettlement is not set here, so it keeps its default; only the query mapper fills it.
     */
    fun mapSettlementResponse(response: ProxyResponse.Settlement): TransactionResponse =
        TransactionResponse(
            hceStatus = response.transactionDetails.state(),
            errorCode = response.transactionDetails.errorCode(),
            errorMessage = response.transactionDetails.errorMessage(),
            errorNumber = response.transactionDetails.errorNumber(),
            amountMinorUnits = response.transactionDetails.amountMinorUnits(),
            dsPosTransactionId = response.transactionDetails.dsPosTransactionId(),
            cardScheme = response.transactionDetails.cardScheme(),
            paymentLabel = response.transactionDetails.paymentLabel(),
            referenceNumber = response.transactionDetails.referenceNumber(),
            authCode = response.transactionDetails.authCode(),
            invoiceNumber = response.transactionDetails.invoiceNumber(),
            receiptReference = response.transactionDetails.receiptReference(),
            maskedPan = response.transactionDetails.maskedPan(),
            expiryDate = response.transactionDetails.expiryDate(),
            cardholderName = response.transactionDetails.cardholderName(),
            terminalId = response.transactionDetails.terminalId(),
            cardEvaluatingType = response.transactionDetails.cardEvaluatingType(),
            terminalPaymentMethod = response.transactionDetails.terminalPaymentMethod(),
            dsPosMerchantId = response.transactionDetails.dsPosMerchantId(),
            action = response.transactionDetails.action(),
            packageName = response.transactionDetails.packageName(),
            isDynamicCurrencyConversion = response.transactionDetails.isDynamicCurrencyConversion(),
            tipAsked = response.transactionDetails.tipAsked(),
        )
}

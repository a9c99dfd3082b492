/*
 * Converts the cloud's request models into the broker's requests, and the broker's results back
 * into response models. The converters that carry an amount call requireAmount, so a missing or
 * non-positive amount throws CloudProtocolException before any broker request is built. Requests
 * on an earlier sale take any id they lack from that sale's response. Broker responses and
 * exceptions both become TransactionResponseModel and are logged to the order flow through the
 * EventLogger passed in; action results become ActionResponseModel.
 */
package com.daltatec.spoc.payapp.cloudProtocol.model.mappers

import com.daltatec.spoc.payapp.cloudProtocol.model.ActionRequest
import com.daltatec.spoc.payapp.cloudProtocol.model.ActionResponseModel
import com.daltatec.spoc.payapp.cloudProtocol.model.CloudProtocolException
import com.daltatec.spoc.payapp.cloudProtocol.model.ParentSaleDependentRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.RefundUnreferencedRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.SaleRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.SendMoneyFastRefundRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.SendMoneyRebateRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionError
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionResponseModel
import com.daltatec.spoc.payapp.transactionBroker.model.ActionCommand
import com.daltatec.spoc.payapp.transactionBroker.model.ActionResult
import com.daltatec.spoc.payapp.transactionBroker.model.SendMoneyRequest
import com.daltatec.spoc.payapp.R
import com.daltatec.spoc.payapp.transactionBroker.model.SetModeRequest
import org.json.JSONObject
import unnamed.AppContainer
import unnamed.EventLogger
import unnamed.LogCategory
import unnamed.MerchantConfig
import unnamed.Request
import unnamed.RequestOptions
import unnamed.Response
import unnamed.TimestampUtils

/** The request's amount; a request without one is refused, and one of nothing, as the proxy and the local API refuse it. */
private fun TransactionRequestModel.requireAmount(): Long =
    (amount ?: throw CloudProtocolException(TransactionError.AMOUNT_MISSING, "Amount cannot be null")).also {
        // This check runs only after the null check. Both 0 and -150 give
        // INVALID_REQUEST_PARAMETERS with the InvalidAmounts text, while 1 passes unchanged.
        if (it <= 0) throw CloudProtocolException(TransactionError.INVALID_REQUEST_PARAMETERS,
            AppContainer.getInstance().context.getString(R.string.InvalidAmounts))
    }

/**
 * preauth is a nullable Boolean, so null and false both give a plain sale; only true marks a
 * pre-authorisation.
 */
fun SaleRequestModel.toSaleRequest(): Request.Sale = Request.Sale(sessionId, requireAmount()).also { it.preauth = preauth == true }

/**
 * Builds a PreloadedSale from the session and the checked amount only.
 */
fun SaleRequestModel.toGenericPreloadedSaleRequest(
    timestampUtils: TimestampUtils,
    merchantConfig: MerchantConfig
): Request.PreloadedSale = Request.PreloadedSale(sessionId, requireAmount())

fun SaleRequestModel.toAadePreloadedSaleRequest(
    timestampUtils: TimestampUtils,
    merchantConfig: MerchantConfig
): Request.PreloadedSale = Request.PreloadedSale(sessionId, requireAmount())

/** The sale's void: its ids from the request, else from the sale's response. */
fun ParentSaleDependentRequestModel.toCancelRequest(saleResponseModel: TransactionResponseModel): Request.Cancel =
    Request.Cancel(sessionId, transactionId ?: saleResponseModel.transactionId).also {
        // Each id falls back on its own. A request naming only transactionId still takes
        // referenceId from the sale response's orderCode detail, and an id stays null where
        // neither side has it.
        it.referenceId = referenceId ?: saleResponseModel.referenceId
    }

/**
 * Takes the transaction id with the same fallback as the void, but carries no referenceId; the
 * capture amount must be positive.
 */
fun ParentSaleDependentRequestModel.toCapturePreauthRequest(saleResponseModel: TransactionResponseModel): Request.Completion =
    Request.Completion(sessionId, transactionId ?: saleResponseModel.transactionId, requireAmount())

/**
 * Follows the same id fallback and amount rule as the plain capture.
 */
fun ParentSaleDependentRequestModel.toCapturePreauthPreloadedRequest(
    timestampUtils: TimestampUtils,
    saleResponseModel: TransactionResponseModel
): Request.PreloadedCapturePreauth =
    Request.PreloadedCapturePreauth(sessionId, transactionId ?: saleResponseModel.transactionId, requireAmount())

/**
 * The three send-money converters differ only in their Kind, and each requires a positive amount.
 */
fun RefundUnreferencedRequestModel.toCancelUnreferencedRequest(): SendMoneyRequest =
    SendMoneyRequest(SendMoneyRequest.Kind.REFUND_UNREFERENCED, sessionId, requireAmount())

fun SendMoneyFastRefundRequestModel.toSendMoneyFastRefundRequest(): SendMoneyRequest =
    SendMoneyRequest(SendMoneyRequest.Kind.FAST_REFUND, sessionId, requireAmount())

fun SendMoneyRebateRequestModel.toSendMoneyRebateRequest(): SendMoneyRequest =
    SendMoneyRequest(SendMoneyRequest.Kind.REBATE, sessionId, requireAmount())

/**
 * values() drops null settings, so a request naming only autoPrint=false sends a one-entry map; no
 * request options are attached.
 */
fun ActionRequest.PrintingSettings.toTransactionBrokerModel(): ActionCommand = ActionCommand(type, null, values())

fun ActionRequest.Reprint.toTransactionBrokerModel(options: RequestOptions): ActionCommand = ActionCommand(type, options)

/** The mode to set; a request without one is refused. */
fun ActionRequest.SetMode.toTransactionBrokerModel(options: RequestOptions): SetModeRequest =
    SetModeRequest(mode ?: throw CloudProtocolException(TransactionError.INVALID_REQUEST_PARAMETERS, "The mode is missing"), pin, pinRequired)

/** Decimal amounts on or off; a request that says neither is refused. */
fun ActionRequest.DecimalMode.toTransactionBrokerModel(): ActionCommand = ActionCommand(type, null,
    mapOf("enabled" to (enabled ?: throw CloudProtocolException(TransactionError.INVALID_REQUEST_PARAMETERS, "Say whether decimal amounts are on"))))

/**
 * A control made by AadeFimControl.parse has a null sessionId and a command of check or reset.
 */
fun ActionRequest.AadeFimControl.toAadeFimControlRequest(): Request.AadeFimControl =
    Request.AadeFimControl(sessionId, command)

/** The broker's transaction end as the cloud's response, logged in the order flow. */
private fun Response.toResponseModel(sessionController: EventLogger): TransactionResponseModel {
    // Only the exact status success counts as completed; any other status is reported as
    // TRANSACTION_FAILED.
    val completed = status == TransactionResponseModel.SUCCESS
    // printEnabled is always true here, whereas the exception builders take it as an argument.
    val model = TransactionResponseModel(
        status, message, if (completed) null else TransactionError.TRANSACTION_FAILED, true
    )
    model.details.putAll(details)
    // Logged once the details are in, so the log holds the full document.
    sessionController.logEvent(LogCategory.ORDER_FLOW, 0, null, "Cloud response", JSONObject(model.toDocument()))
    return model
}

/**
 * The four builders share toResponseModel, so sale, void, capture and send-money responses map the
 * same way.
 */
fun Response.responseBuilderFromSaleResponse(sessionController: EventLogger) = toResponseModel(sessionController)

fun Response.responseBuilderFromCancelResponse(sessionController: EventLogger) = toResponseModel(sessionController)

fun Response.responseBuilderFromCapturePreAuthResponse(sessionController: EventLogger) = toResponseModel(sessionController)

fun Response.responseBuilderFromSendMoneyResponse(sessionController: EventLogger) = toResponseModel(sessionController)

/** A refused or failed request's response: the protocol's error where it has one, else a generic one. */
fun responseBuilderFromException(
    e: Exception,
    isPrintEnabled: Boolean,
    sessionController: EventLogger
): TransactionResponseModel {
    // A CloudProtocolException keeps its error; for example, AMOUNT_MISSING gives errorCode 1003.
    // Any other exception gives GENERIC_ERROR, code 1999.
    val error = (e as? CloudProtocolException)?.error ?: TransactionError.GENERIC_ERROR
    // The exception's own message wins; only a null message falls back to the error's default
    // text.
    val model = TransactionResponseModel(TransactionResponseModel.FAIL, e.message ?: error.message, error, isPrintEnabled)
    // Logged as a failure, with the error's name and the document as text.
    sessionController.logFailure(LogCategory.ORDER_FLOW, 0, error.name, "Cloud response " + model.toDocument())
    return model
}

/**
 * Builds the same failed response without logging, using the error's default message.
 */
fun responseBuilderFromTransactionError(error: TransactionError, isPrintEnabled: Boolean) =
    TransactionResponseModel(TransactionResponseModel.FAIL, error.message, error, isPrintEnabled)

/**
 * No error is set here even for a failed result; buildActionResponseBasedOnStatus adds
 * GENERIC_ERROR afterwards.
 */
fun ActionResult.toCloudModel(): ActionResponseModel = ActionResponseModel(status, message, null).also { it.details.putAll(details) }

/** A failed action's response carries the error the generic code stands for. */
fun buildActionResponseBasedOnStatus(model: ActionResponseModel): ActionResponseModel =
    if (model.status == TransactionResponseModel.SUCCESS) model
    else ActionResponseModel(model.status, model.toDocument()["message"] as String?, TransactionError.GENERIC_ERROR)

/**
 * Builds an action's failed response the same way responseBuilderFromException does, but without a
 * print flag or logging.
 */
fun actionModelBuilderFromException(e: Exception): ActionResponseModel {
    val error = (e as? CloudProtocolException)?.error ?: TransactionError.GENERIC_ERROR
    return ActionResponseModel(TransactionResponseModel.FAIL, e.message ?: error.message, error)
}

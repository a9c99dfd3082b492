package com.daltatec.spoc.payapp.p2p.server

import com.daltatec.spoc.payapp.R
import com.daltatec.spoc.payapp.transactionBroker.model.TransactionBrokerException
import io.ktor.server.plugins.BadRequestException
import java.util.function.Consumer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import unnamed.AadeFimControlInput
import unnamed.AppContainer
import unnamed.BrokerPaymentRequest
import unnamed.PaymentResponse
import unnamed.RefundInput
import unnamed.Request
import unnamed.Response
import unnamed.SaleInput
import unnamed.SettingsStore
import unnamed.SimpleInput
import unnamed.TimestampUtils
import unnamed.UnreferencedRefundInput
import unnamed.toAadeFimControl
import unnamed.toBrokerRequest
import unnamed.toRefundRequest

/**
 * The local API's requests: what a cash register posts ({"type": "sale" | "refund" | "cancel" |
 * "abort" | "fimControl", "id", "amount", "transactionId", "command"}) read as the broker's inputs
 * and mapped by PaymentRequestMapper, and each mapped request as the transaction broker runs it.
 */
object LocalApiRequests {

    /** The mapped request the JSON asks for, whose end goes to onResponse; an unknown type or a request the mapper refuses is a bad request. */
    @JvmStatic
    @Throws(BadRequestException::class)
    fun parse(json: JSONObject, onResponse: Consumer<Response>): BrokerPaymentRequest {
        val respond: suspend (PaymentResponse) -> Unit = { onResponse.accept(it.response) }
        val id = json.optString("id", "")
        val amount = if (json.has("amount") && !json.isNull("amount")) json.optLong("amount") else null
        return when (val type = json.optString("type", "")) {
            "sale" -> SaleInput(amount = amount, sessionId = id).toBrokerRequest(TimestampUtils(), SettingsStore(), respond)
            "refund" -> UnreferencedRefundInput(amount = amount).toBrokerRequest(TimestampUtils(), SettingsStore(), respond)
            "cancel" -> RefundInput(json.optString("transactionId", "").ifEmpty { null }, amount).toRefundRequest(respond)
            "fimControl" -> AadeFimControlInput(json.optString("command", "")).toAadeFimControl(respond)
            "abort" -> SimpleInput(id).toBrokerRequest(TimestampUtils(), SettingsStore(), respond)
            else -> throw BadRequestException("UNKNOWN_TYPE: Unknown request type '$type'")
        }
    }

    /**
     * The broker's request (the payments screen's) that the mapped one runs as, under the cash
     * register's id: a sale or refund needs a positive amount, a cancel the transaction it voids.
     */
    @JvmStatic
    @Throws(BadRequestException::class)
    fun toRequest(id: String, request: BrokerPaymentRequest): Request = try {
        when (request) {
            is BrokerPaymentRequest.Sale -> {
                val amount = request.request.amount
                TransactionBrokerException.ensure(amount != null, TransactionBrokerException.Reason.AMOUNT_MISSING) { "Amount cannot be null" }
                Request.Sale(id, positive(amount))
            }
            is BrokerPaymentRequest.UnreferencedRefund -> Request.UnreferencedRefund(id, positive(request.request.amount.toLong()))
            is BrokerPaymentRequest.RefundRequest -> {
                val transactionId = request.providerId
                TransactionBrokerException.ensure(transactionId != null, TransactionBrokerException.Reason.TRANSACTION_ID_MISSING) {
                    "The transaction to cancel is needed"
                }
                Request.Cancel(id, transactionId)
            }
            is BrokerPaymentRequest.AadeFim -> Request.AadeFimControl(id, request.aadeFimControl.command)
            is BrokerPaymentRequest.Simple -> Request.Abort(request.value ?: id)
            else -> throw BadRequestException("UNSUPPORTED: The local API runs no ${request.javaClass.simpleName}")
        }
    } catch (e: TransactionBrokerException) {
        throw BadRequestException("${e.reason}: ${e.message}", e)
    }

    /** Hands the request's end to its channel. */
    @JvmStatic
    fun respond(request: BrokerPaymentRequest, response: Response) = runBlocking { request.onResponse(PaymentResponse(response)) }

    private fun positive(amount: Long): Long =
        amount.takeIf { it > 0 } ?: throw BadRequestException(AppContainer.getInstance().getContext().getString(R.string.InvalidAmounts))
}

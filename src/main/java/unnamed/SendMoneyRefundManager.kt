/*
 * Runs merchant rebate, fast-refund and unreferenced-refund requests against the send-money API.
 * Each operation creates fresh event data, builds a request from the current transaction
 * parameters plus terminal, merchant and batch ids, executes it, and passes the result to
 * simpleResponseHandler. That handler fills in a missing HTTP code, logs the outcome and returns a
 * Resource holding a SendMoneyResult or a PaymentError. On success, the shared transactionParams
 * are first updated from the response.
 */
package unnamed

import kotlin.math.roundToLong
import org.json.JSONObject
import unnamed.EventLogger as Logger
import unnamed.HttpResult as Result
import unnamed.PaymentMethodParameters.Method as Feature

class SendMoneyRefundManager
constructor(
    apiCoreClient: ApiCoreClient,
    private val parametersKit: ParametersKit,
    private val transactionsKit: Transaction,
    private val sessionDataHelper: PreferenceSource,
    private val logger: Logger
) : RefundManager {
    private val sendMoneyApi = apiCoreClient.sendMoneyApi
    // Bound reference to simpleResponseHandler; every operation routes its raw result through it.
    private val responseHandler = this::simpleResponseHandler

    // Only reads the rebate flag; sendMoneyRebate does not consult it, so callers check it first.
    override fun isRebateEnabled() =
        parametersKit.isEnabled(Feature.SEND_MONEY_MERCHANT_REBATE)

    // Amount and references are read from transactionsKit at call time; the order code comes from
    // createSendMoneyRequest's default.
    override fun sendMoneyRebate(emv: String): Resource<SendMoneyResult> {
        val eventData = logger.createEventData()
        val request = createSendMoneyRequest(
            emv = emv,
            totalAmount = transactionsKit.transactionParams.getTotalAmount(),
            customerTrns = transactionsKit.getCustomerTrns(),
            merchantTrns = transactionsKit.getMerchantTrns()
        )
        val response = sendMoneyApi.rebate(request).execute()
        return responseHandler(
            PaymentProcessor.TransactionKind.SEND_MONEY_REBATE,
            eventData,
            response
        )
    }

    override fun isFastRefundEnabled() =
        parametersKit.isEnabled(Feature.SEND_MONEY_MERCHANT_FAST_REFUND)

    override fun refundUnreferenced(emv: String): Resource<SendMoneyResult> {
        val eventData = logger.createEventData()
        // A null order code becomes 0, and it is stored back into transactionParams before the
        // request is built, so parameters and request carry the same value.
        val orderCode = transactionsKit.getOrderCode()?.toLong() ?: 0L
        transactionsKit.transactionParams.setOrderCode(orderCode)

        val request = createSendMoneyRequest(
            emv = emv,
            totalAmount = transactionsKit.transactionParams.getTotalAmount(),
            orderCode = orderCode,
            customerTrns = transactionsKit.getCustomerTrns(),
            merchantTrns = transactionsKit.getMerchantTrns()
        )
        val response = sendMoneyApi.refundUnreferenced(request).execute()
        return responseHandler(
            PaymentProcessor.TransactionKind.REFUND_UNREFERENCED,
            eventData,
            response
        )
    }

    // Same request shape as sendMoneyRebate; only the endpoint and the transaction kind given to
    // the handler differ.
    override fun sendMoneyFastRefund(emv: String): Resource<SendMoneyResult> {
        val eventData = logger.createEventData()
        val request = createSendMoneyRequest(
            emv = emv,
            totalAmount = transactionsKit.transactionParams.getTotalAmount(),
            customerTrns = transactionsKit.getCustomerTrns(),
            merchantTrns = transactionsKit.getMerchantTrns()
        )
        val response = sendMoneyApi.fastRefund(request).execute()
        return responseHandler(
            PaymentProcessor.TransactionKind.SEND_MONEY_FAST_REFUND,
            eventData,
            response
        )
    }

    // REFUND_UNREFERENCED and any kind not listed fall to the unreferenced-refund error code.
    fun getErrorType(transactionType: PaymentProcessor.TransactionKind) =
        when (transactionType) {
            PaymentProcessor.TransactionKind.SEND_MONEY_REBATE -> ErrorCode.SEND_MONEY_REBATE_ERROR
            PaymentProcessor.TransactionKind.SEND_MONEY_FAST_REFUND -> ErrorCode.SEND_MONEY_FAST_REFUND_ERROR
            else -> ErrorCode.SEND_MONEY_UNREFERENCED_REFUND_ERROR
        }

    // Used by simpleResponseHandler only for successful responses that arrived without an HTTP
    // code; getRebateCode covers the failed ones.
    fun getFastRefundCode(transactionType: PaymentProcessor.TransactionKind) =
        if (transactionType == PaymentProcessor.TransactionKind.SEND_MONEY_FAST_REFUND) {
            400622
        } else {
            400620
        }

    fun getRebateCode(transactionType: PaymentProcessor.TransactionKind) =
        if (transactionType == PaymentProcessor.TransactionKind.SEND_MONEY_REBATE) {
            400621
        } else {
            400623
        }

    // Expects a non-null response body; simpleResponseHandler calls it only after checking that.
    fun processSuccess(
        eventData: JSONObject,
        apiResponse: Result.Data<TransactionResponse2>,
        params: RequestOptions,
        type: PaymentProcessor.TransactionKind,
        correlation: String? = logger.getCorrelationId()
    ): SendMoneyResult {
        val response = apiResponse.getBody()!!
        // Params are updated before being serialized into eventData, so the logged transaction
        // JSON reflects the server's reply.
        TransactionMapper.updateParams(params, response, type)
        eventData.put("transaction", params.getTransactionJson())
        logger.logEvent(apiResponse.getHttpCode(), null, "rebate success", correlation, eventData)
        DeviceCleaner.handleTransaction(
            response.transactionId,
            params.getAmount(),
            true,
            params.isGlobalTid()
        )
        return TransactionMapper.toResult(response, transactionsKit.transactionParams)
    }

    // Branches are tested in order: success with a body, HTTP error, network error, then anything
    // else.
    private fun simpleResponseHandler(
        type: PaymentProcessor.TransactionKind,
        eventData: JSONObject,
        apiResponse: Result<TransactionResponse2>
    ): Resource<SendMoneyResult> {
        // Responses without an HTTP code get an internal code for logging
        if (apiResponse.getHttpCode() == 0) {
            // Example: a successful fast refund with code 0 is logged as 400622, a failed rebate
            // as 400621, other successes as 400620 and other failures as 400623.
            apiResponse.setHttpCode(
                if (apiResponse.isSuccessful()) {
                    getFastRefundCode(type)
                } else {
                    getRebateCode(type)
                }
            )
        }
        when {
            apiResponse.isSuccessful() && apiResponse.getData().getBody() != null -> {
                return Resource.success(
                    processSuccess(
                        eventData,
                        apiResponse.getData(),
                        transactionsKit.transactionParams,
                        type
                    )
                )
            }
            apiResponse.isHttpError() -> {
                val errorType = getErrorType(type)
                // A missing message in the error body falls back to unknown error, which is also
                // the returned PaymentError message.
                val message = apiResponse.getError().getBody().message ?: "unknown error"
                logger.logEvent(
                    apiResponse.getHttpCode(),
                    "http error $message",
                    "$type failed",
                    apiResponse.correlation,
                    eventData
                )
                return Resource.error(PaymentError(errorType, message))
            }
            apiResponse.isNetworkError() -> {
                // Network failures map to CONNECTION_ERROR whatever the transaction kind.
                val errorType = ErrorCode.CONNECTION_ERROR
                val message = "network error"
                logger.logEvent(
                    apiResponse.getHttpCode(),
                    message,
                    "$type failed",
                    apiResponse.correlation,
                    eventData
                )
                return Resource.error(PaymentError(errorType, message))
            }
            else -> {
                // Reached for a success without a body or any result that is neither an HTTP nor a
                // network error.
                val errorType = getErrorType(type)
                val message = "unknown error"
                logger.logEvent(
                    apiResponse.getHttpCode(),
                    message,
                    "$type failed",
                    apiResponse.correlation,
                    eventData
                )
                return Resource.error(PaymentError(errorType, message))
            }
        }
    }

    // Terminal, merchant and batch ids are read at build time; the default orderCode turns a null
    // order code into 0.
    fun createSendMoneyRequest(
        emv: String,
        totalAmount: Double,
        orderCode: Long = transactionsKit.getOrderCode()?.toLong() ?: 0L,
        customerTrns: String?,
        merchantTrns: String?
    ) =
        SendMoneyRequest.build {
            // Converts to whole hundredths with rounding: 19.99 * 100 lands slightly below 1999 in
            // floating point, and rounding gives 1999 where truncation would give 1998.
            setAmount((totalAmount * 100).roundToLong())
            setEmv(emv)
            setOrderCode(orderCode)
            setTerminalId(transactionsKit.getTerminalId())
            setMerchantId(sessionDataHelper.getMerchantId())
            setBatchId(BatchManager.getBatchId())
            setCustomerTrns(customerTrns)
            setMerchantTrns(merchantTrns)
        }
}

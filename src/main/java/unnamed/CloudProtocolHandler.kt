/*
 * Turns payment and terminal requests that arrive from the cloud into transaction-broker calls,
 * and writes each outcome back through the cloud protocol client. Each handler maps its request
 * model with extension mappers and calls one broker operation. It then passes the same document it
 * received to the matching send call. Sale, refund, preauth capture, send-money and abort requests
 * answer with sendTransactionResponse, while settings and maintenance actions answer with
 * sendActionResponse. Every handler except the abort launches on one shared coroutine scope, and
 * each launched body turns an Exception thrown inside its try block into an error response.
 */
package unnamed

import com.google.firebase.firestore.DocumentReference as a
import com.daltatec.spoc.payapp.cloudProtocol.model.ActionRequest
import com.daltatec.spoc.payapp.cloudProtocol.model.CloudProtocolException
import com.daltatec.spoc.payapp.cloudProtocol.model.ParentSaleDependentRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.RefundUnreferencedRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.SaleRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.SendMoneyFastRefundRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.SendMoneyRebateRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionError
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionRequestModel
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionResponseModel
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.actionModelBuilderFromException
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.buildActionResponseBasedOnStatus
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.responseBuilderFromCancelResponse
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.responseBuilderFromCapturePreAuthResponse
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.responseBuilderFromException
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.responseBuilderFromSaleResponse
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.responseBuilderFromSendMoneyResponse
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.responseBuilderFromTransactionError
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.toAadeFimControlRequest
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.toAadePreloadedSaleRequest
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.toCancelRequest
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.toCancelUnreferencedRequest
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.toCapturePreauthPreloadedRequest
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.toCapturePreauthRequest
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.toCloudModel
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.toGenericPreloadedSaleRequest
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.toSaleRequest
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.toSendMoneyFastRefundRequest
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.toSendMoneyRebateRequest
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.toTransactionBrokerModel
import com.daltatec.spoc.payapp.transactionBroker.model.SendMoneyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Implements both FirestoreRecorder and RequestHandler. sessionController goes into every
 * transaction response built from a broker result or an exception. timestampUtils and
 * sessionDataHelper are used only by the preloaded-request mappers.
 */
class CloudProtocolHandler(
    private val transactionBrokerClient: TransactionBrokerClient,
    private val cloudProtocolClient: CloudProtocolClient,
    private val vivaSdk: AppContext,
    private val timestampUtils: TimestampUtils,
    dispatcherProvider: ScopeProvider,
    private val sessionDataHelper: MerchantConfig,
    private val sessionController: EventLogger,
) : FirestoreRecorder, RequestHandler {

    /**
     * Because of SupervisorJob, a failed child coroutine leaves the scope and the other in-flight
     * requests running, and every launched handler below shares this one scope.
     */
    private val scope = CoroutineScope(dispatcherProvider.dispatcher() + SupervisorJob())

    /**
     * This runs on the caller's thread rather than on scope, and it aborts the broker session with
     * the request's sessionId. The abort's own document is answered: a success, or a failure where
     * no transaction runs.
     */
    override fun writeTransaction(
        transactionRequestModel: TransactionRequestModel,
        document: a
    ) {
        Logger2.info("Abort request received, sessionId: ${transactionRequestModel.sessionId}")
        val isPrintEnabled = vivaSdk.config().isPrintEnabled()
        // This call runs outside the scope and has no try, so an exception from abort or the
        // config read reaches the caller directly. A successful abort answers with SUCCESS and a
        // null third field.
        cloudProtocolClient.sendTransactionResponse(
            if (transactionBrokerClient.abort(transactionRequestModel.sessionId))
                TransactionResponseModel(TransactionResponseModel.SUCCESS, "Transaction aborted", null, isPrintEnabled)
            else responseBuilderFromTransactionError(TransactionError.NO_TRANSACTION_RUNNING, isPrintEnabled),
            document
        )
    }

    override fun onSaleRequestReceived(saleRequestModel: SaleRequestModel, document: a) {
        Logger2.info("Sale request received: $saleRequestModel")
        // The print flag is read once, on the caller's thread, when the request arrives. In this
        // handler it is used only if the work fails and an exception response is built.
        val isPrintEnabled = vivaSdk.config().isPrintEnabled()
        // Everything after this point runs on the shared scope, so this method returns before the
        // sale is saved or performed.
        scope.launch {
            try {
                // Preloaded sales are only saved here; no response is sent
                if (saleRequestModel.preloaded == true) {
                    val preloadedRequest =
                        saleRequestModel.toGenericPreloadedSaleRequest(
                            timestampUtils,
                            sessionDataHelper
                        )
                    transactionBrokerClient.savePreloadedSale(preloadedRequest)
                    Logger2.info("Saving preloaded finished, SalePreloadedRequest: $preloadedRequest")
                } else if (saleRequestModel.aadeDetails?.preloaded == true && saleRequestModel.preauth != true) {
                    val preloadedRequest =
                        saleRequestModel.toAadePreloadedSaleRequest(
                            timestampUtils,
                            sessionDataHelper
                        )
                    transactionBrokerClient.savePreloadedSale(preloadedRequest)
                    Logger2.info("Saving preloaded finished, SalePreloadedRequest: $preloadedRequest")
                } else {
                    // Non-preloaded requests and AADE-preloaded ones marked preauth run as a live
                    // sale. This is the only sale path that answers when it succeeds.
                    val saleRequest = saleRequestModel.toSaleRequest()
                    Logger2.info("Performing sale...")

                    val result = transactionBrokerClient.sale(saleRequest)
                    Logger2.info("Sale finished - sending response, sessionId: ${saleRequestModel.sessionId}")

                    cloudProtocolClient.sendTransactionResponse(
                        result.responseBuilderFromSaleResponse(sessionController), document
                    )
                }
            } catch (e: Exception) {
                Logger2.error(e, "Error performing sale, sessionId: ${saleRequestModel.sessionId}")
                cloudProtocolClient.sendTransactionResponse(
                    responseBuilderFromException(e, isPrintEnabled, sessionController), document
                )
            }
        }
    }

    /**
     * Delegates to performSendMoneyRequest, supplying the label for its log lines and the
     * extension that turns this model into a SendMoneyRequest.
     */
    override fun writeSendMoneyFastRefund(
        sendMoneyFastRefundRequestModel: SendMoneyFastRefundRequestModel,
        document: a
    ) = performSendMoneyRequest(
        sendMoneyFastRefundRequestModel,
        document,
        "Send money fast refund",
        SendMoneyFastRefundRequestModel::toSendMoneyFastRefundRequest
    )

    override fun onRefundRequestReceived(
        refundRequestModel: ParentSaleDependentRequestModel,
        saleResponseModel: TransactionResponseModel,
        document: a
    ) {
        Logger2.info("Refund request received: $refundRequestModel")
        val isPrintEnabled = vivaSdk.config().isPrintEnabled()
        scope.launch {
            try {
                // The parent sale's response model is handed to toCancelRequest together with the
                // refund model.
                val cancelRequest = refundRequestModel.toCancelRequest(saleResponseModel)
                // The cancel is rejected before any broker call only when both identifiers are
                // null. For example, transactionId=null with a referenceId set still proceeds. The
                // thrown CloudProtocolException is caught below and answered through
                // responseBuilderFromException.
                if (cancelRequest.let { it.transactionId == null && it.referenceId == null }) {
                    Logger2.warn("Unable to perform cancel without any transaction identifier")
                    throw CloudProtocolException(
                        TransactionError.INVALID_REQUEST_PARAMETERS,
                        "Unable to perform cancel without any transaction identifier"
                    )
                }
                Logger2.info("Performing cancel...")
                val result = transactionBrokerClient.cancel(cancelRequest)
                Logger2.info("Cancel finished - sending response, sessionId: ${refundRequestModel.sessionId}")
                cloudProtocolClient.sendTransactionResponse(
                    result.responseBuilderFromCancelResponse(sessionController),
                    document
                )
            } catch (e: Exception) {
                Logger2.error(
                    e,
                    "Error performing cancel, sessionId: ${refundRequestModel.sessionId}"
                )
                cloudProtocolClient.sendTransactionResponse(
                    responseBuilderFromException(e, isPrintEnabled, sessionController), document
                )
            }
        }
    }

    override fun onPreAuthCompletionReceived(
        capturePreauthRequestModel: ParentSaleDependentRequestModel,
        saleResponseModel: TransactionResponseModel,
        document: a
    ) {
        Logger2.info("Preauth completion request received, sessionId: ${capturePreauthRequestModel.sessionId}")
        val isPrintEnabled = vivaSdk.config().isPrintEnabled()
        scope.launch {
            try {
                // Only aadeDetails.preloaded is checked here, with no top-level preloaded or
                // preauth condition. A preloaded capture is saved through
                // saveCapturePreauthPreloaded, together with timestamps and the parent sale
                // response, and capturePreauth is not called.
                if (capturePreauthRequestModel.aadeDetails?.preloaded == true) {
                    val preloadedRequest = capturePreauthRequestModel.toCapturePreauthPreloadedRequest(
                        timestampUtils,
                        saleResponseModel
                    )
                    Logger2.info("Saving preauth completion preloaded request...")
                    val preloadedResponse =
                        transactionBrokerClient.saveCapturePreauthPreloaded(preloadedRequest)
                    Logger2.info("Saving preauth completion finished with result ${preloadedResponse.validationResult}, request: $preloadedRequest")
                    // A response is only sent when validation reports an error
                    TransactionError.fromPreloadedValidationResult(preloadedResponse.validationResult)
                        ?.let {
                            // This error response is built without sessionController, unlike the
                            // builders used for broker results and exceptions.
                            cloudProtocolClient.sendTransactionResponse(
                                responseBuilderFromTransactionError(
                                    it,
                                    isPrintEnabled
                                ),
                                document
                            )
                        }
                } else {
                    // Non-preloaded captures call capturePreauth and answer with the mapped result
                    // whether it succeeded or not.
                    val capturePreauthRequest =
                        capturePreauthRequestModel.toCapturePreauthRequest(saleResponseModel)
                    Logger2.info("Performing capture preauth...")
                    val result = transactionBrokerClient.capturePreauth(capturePreauthRequest)
                    Logger2.info("Capture preauth finished - sending response, sessionId: ${capturePreauthRequestModel.sessionId}")
                    cloudProtocolClient.sendTransactionResponse(
                        result.responseBuilderFromCapturePreAuthResponse(sessionController),
                        document
                    )
                }
            } catch (e: Exception) {
                Logger2.error(
                    e,
                    "Error performing capture preauth, sessionId: ${capturePreauthRequestModel.sessionId}"
                )
                cloudProtocolClient.sendTransactionResponse(
                    responseBuilderFromException(e, isPrintEnabled, sessionController), document
                )
            }
        }
    }

    /**
     * Despite the refund name, this goes through the send-money path. toCancelUnreferencedRequest
     * is the mapper, and its SendMoneyRequest is sent with performSendMoney.
     */
    override fun writeRefundUnreferenced(
        refundUnreferencedRequestModel: RefundUnreferencedRequestModel,
        document: a
    ) = performSendMoneyRequest(
        refundUnreferencedRequestModel,
        document,
        "Unreferenced refund",
        RefundUnreferencedRequestModel::toCancelUnreferencedRequest
    )

    /**
     * Same send-money path as the two delegations above; only the label and the mapper differ.
     */
    override fun writeSendMoneyRebate(
        sendMoneyRebateRequestModel: SendMoneyRebateRequestModel,
        document: a
    ) = performSendMoneyRequest(
        sendMoneyRebateRequestModel,
        document,
        "Send money rebate",
        SendMoneyRebateRequestModel::toSendMoneyRebateRequest
    )

    /**
     * Shared body for the three send-money requests. The bound on T makes sessionId available for
     * logging. mapper is a receiver lambda, invoked as model.mapper() inside the try, so a mapping
     * failure is answered like a broker failure.
     */
    fun <T : TransactionRequestModel> performSendMoneyRequest(
        model: T,
        document: a,
        operation: String,
        mapper: T.() -> SendMoneyRequest
    ) {
        Logger2.info("$operation request received: $model")
        scope.launch {
            // Unlike the other transaction handlers, the print flag is read here inside the
            // coroutine and before the try. Its value is therefore the one current when the work
            // runs, not when the request arrived.
            val isPrintEnabled = vivaSdk.config().isPrintEnabled()
            try {
                val request = model.mapper()
                Logger2.info("Performing $operation...")
                val response = transactionBrokerClient.performSendMoney(request)
                Logger2.info("$operation finished - sending response, sessionId: ${model.sessionId}")
                cloudProtocolClient.sendTransactionResponse(
                    response.responseBuilderFromSendMoneyResponse(sessionController),
                    document
                )
            } catch (e: Exception) {
                Logger2.error(e, "Error performing $operation, sessionId: ${model.sessionId}")
                cloudProtocolClient.sendTransactionResponse(
                    responseBuilderFromException(e, isPrintEnabled, sessionController), document
                )
            }
        }
    }

    /**
     * The action handlers share one shape. Each calls the broker with RequestOptions tagged CLOUD,
     * converts the result with toCloudModel, and builds the action response from it with
     * buildActionResponseBasedOnStatus. Any exception becomes actionModelBuilderFromException.
     */
    override fun onGetPrintingSettingsRequestReceived(document: a) {
        Logger2.info("GetPrintingSettings request received")
        scope.launch {
            try {
                val printingSettings =
                    transactionBrokerClient.getPrintingSettings(RequestOptions(RequestSource.CLOUD))
                cloudProtocolClient.sendActionResponse(
                    buildActionResponseBasedOnStatus(printingSettings.toCloudModel()),
                    document
                )
            } catch (e: Exception) {
                Logger2.error(e, "Failed to get printing settings")
                cloudProtocolClient.sendActionResponse(
                    actionModelBuilderFromException(e),
                    document
                )
            }
        }
    }

    /**
     * The settings are mapped to the broker model inside the try, so a mapping failure gets the
     * same exception-based action response as a broker failure.
     */
    override fun onSetPrintingSettingsRequestReceived(
        printingSettings: ActionRequest.PrintingSettings,
        document: a
    ) {
        scope.launch {
            Logger2.info("SetPrintingSettings request received")
            try {
                val response =
                    transactionBrokerClient.setPrintingSettings(
                        RequestOptions(RequestSource.CLOUD),
                        printingSettings.toTransactionBrokerModel()
                    )
                cloudProtocolClient.sendActionResponse(
                    buildActionResponseBasedOnStatus(response.toCloudModel()),
                    document
                )
            } catch (e: Exception) {
                Logger2.error(e, "Error performing get printing settings")
                cloudProtocolClient.sendActionResponse(
                    actionModelBuilderFromException(e),
                    document
                )
            }
        }
    }

    /**
     * Here the RequestOptions are placed inside the mapped broker model. The printing-settings and
     * decimal-mode calls pass them as a separate first argument instead.
     */
    override fun onReprintRequested(reprint: ActionRequest.Reprint, document: a) {
        scope.launch {
            Logger2.info("Reprint request received")
            try {
                val response =
                    transactionBrokerClient.reprint(reprint.toTransactionBrokerModel(RequestOptions(RequestSource.CLOUD)))
                cloudProtocolClient.sendActionResponse(
                    buildActionResponseBasedOnStatus(response.toCloudModel()),
                    document
                )
            } catch (e: Exception) {
                Logger2.error(e, "Error performing reprint")
                cloudProtocolClient.sendActionResponse(
                    actionModelBuilderFromException(e),
                    document
                )
            }
        }
    }

    /**
     * Takes no request payload; only the CLOUD-tagged request options reach the broker.
     */
    override fun onSendLogsRequestReceived(document: a) {
        scope.launch {
            Logger2.info("SendLogs request received")
            try {
                val response = transactionBrokerClient.sendLogs(RequestOptions(RequestSource.CLOUD))
                cloudProtocolClient.sendActionResponse(
                    buildActionResponseBasedOnStatus(response.toCloudModel()),
                    document
                )
            } catch (e: Exception) {
                Logger2.error(e, "Error performing send logs")
                cloudProtocolClient.sendActionResponse(
                    actionModelBuilderFromException(e),
                    document
                )
            }
        }
    }

    /**
     * Like reprint, the options are wrapped into the mapped set-mode model rather than passed
     * separately.
     */
    override fun onSetModeRequestReceived(setMode: ActionRequest.SetMode, document: a) {
        scope.launch {
            Logger2.info("SetMode request received")
            try {
                val response =
                    transactionBrokerClient.setMode(setMode.toTransactionBrokerModel(RequestOptions(RequestSource.CLOUD)))
                cloudProtocolClient.sendActionResponse(
                    buildActionResponseBasedOnStatus(response.toCloudModel()),
                    document
                )
            } catch (e: Exception) {
                Logger2.error(e, "Error performing set mode")
                cloudProtocolClient.sendActionResponse(
                    actionModelBuilderFromException(e),
                    document
                )
            }
        }
    }

    /**
     * The mapped decimal mode is passed to the broker as its own argument, after the options.
     */
    override fun onDecimalAmountModeRequested(
        decimalMode: ActionRequest.DecimalMode,
        document: a
    ) {
        scope.launch {
            Logger2.info("Decimal amount mode request received")
            try {
                val response =
                    transactionBrokerClient.setDecimalAmountMode(
                        RequestOptions(RequestSource.CLOUD),
                        decimalMode.toTransactionBrokerModel()
                    )
                cloudProtocolClient.sendActionResponse(
                    buildActionResponseBasedOnStatus(response.toCloudModel()),
                    document
                )
            } catch (e: Exception) {
                Logger2.error(e, "Error setting decimal amount mode")
                cloudProtocolClient.sendActionResponse(
                    actionModelBuilderFromException(e),
                    document
                )
            }
        }
    }

    /**
     * This is the only action tagged RequestSource.CLOUD_AADE instead of CLOUD. The request is
     * mapped inside the try, so a mapping error is also answered through
     * actionModelBuilderFromException.
     */
    override fun onAadeFimControlRequested(
        aadeFimControl: ActionRequest.AadeFimControl,
        document: a
    ) {
        scope.launch {
            Logger2.info("Aade fim control request received")
            try {
                val request = aadeFimControl.toAadeFimControlRequest()
                val response = transactionBrokerClient.processAadeFimControl(
                    RequestOptions(RequestSource.CLOUD_AADE),
                    request
                )
                cloudProtocolClient.sendActionResponse(
                    buildActionResponseBasedOnStatus(response.toCloudModel()),
                    document
                )
            } catch (e: Exception) {
                Logger2.error(e, "Error processing aade fim control request")
                cloudProtocolClient.sendActionResponse(
                    actionModelBuilderFromException(e),
                    document
                )
            }
        }
    }
}

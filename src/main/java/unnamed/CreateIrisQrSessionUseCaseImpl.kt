/*
 * Creates a QR payment session on the IO dispatcher by passing a fixed series of gates in order:
 * pending-cancellation check, checkout parameters, credential fetch, order code, then the
 * repository's createSession call. Each gate that fails returns an error QrResult at once, so no
 * later step runs. Failures before the order code is obtained come back as QrTransactionError, and
 * failures of order or session creation come back as QrCreatingError. Only a successful session
 * with a non-null QR code records a pending cancellation for the order and returns QrImageSuccess.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class CreateIrisQrSessionUseCaseImpl(
    private val apmsRepository: ApmsRepository,
    private val transactionsKit: Transaction,
    private val createPendingCancellation: CreatePendingCancellation,
    private val checkPendingCancellations: CheckPendingCancellations,
    private val fetchIsvCredentialsIfNeeded: FetchIsvCredentialsIfNeeded,
    private val prepareSmartCheckoutTransactionParameters: PrepareSmartCheckoutParameters,
    private val sessionDataHelper: SettingsStore,
    private val sessionController: SessionLogger,
    private val dispatcherProvider: DispatcherProvider,
) : CreateIrisQrSessionUseCase {

    /**
     * The body runs on the IO dispatcher. Each return@withContext ends the block early with that
     * QrResult, and the value of the final when is the normal result.
     */
    override suspend fun invoke(m: CreateIrisQrSessionParams): QrResult = withContext(dispatcherProvider.io()) {
        Logger2.log("---> ")

        val reversalResult = checkPendingCancellations.check(
            executionStatus = BillCheckStep.BeforeIrisSaleCheck,
        )

        Logger2.log(
            "---- reversalResult=$reversalResult ",
        )

        // A failed check stops the flow before any order is requested. Three known StepResult
        // values keep their own error type, and any other failure becomes UNEXPECTED; for example,
        // NotDeliveredDeclined yields QrTransactionError with NOT_DELIVERED_DECLINED.
        if (reversalResult.isFailure()) {
            return@withContext QrResult.QrTransactionError(
                error = PaymentError(
                    type = when (reversalResult) {
                        StepResult.ConnectionError -> ErrorType.CONNECTION_ERROR
                        StepResult.NotDeliveredDeclined -> ErrorType.NOT_DELIVERED_DECLINED
                        StepResult.RejectedSystemReversal -> ErrorType.REJECTED_SYSTEM_REVERSAL
                        else -> ErrorType.UNEXPECTED
                    },
                ),
            )
        }

        // One prepared response is read both by createSession and by the pending cancellation
        // request below.
        val smartCheckoutParametsResponse = prepareSmartCheckoutTransactionParameters()
        val isvResult = fetchIsvCredentialsIfNeeded.fetch()
        if (isvResult is TransactionResult.TransactionFailure) {
            return@withContext QrResult.QrTransactionError(error = isvResult.error)
        }

        // When the order code is null, no session is requested and the caller gets
        // CREATE_ORDER_ERROR.
        val orderCode = transactionsKit.orderCode()
            ?: return@withContext QrResult.QrCreatingError(
                error = PaymentError(
                    type = ErrorType.CREATE_ORDER_ERROR,
                ),
            )

        Logger2.log(
            "---- orderCode=$orderCode",
        )

        // Any exception thrown by createSession, other than cancellation, is reported as
        // UNEXPECTED, and the exception itself is discarded.
        val sessionResult = kotlin.runCatching {
            apmsRepository.createSession(
                m.mode,
                m.amount,
                smartCheckoutParametsResponse.isvAmount(),
                orderCode,
                smartCheckoutParametsResponse.merchantId(),
                smartCheckoutParametsResponse.customerTrns(),
                smartCheckoutParametsResponse.merchantTrns(),
                smartCheckoutParametsResponse.sourceCode(),
                smartCheckoutParametsResponse.resellerSourceCode(),
                smartCheckoutParametsResponse.currency(),
            )
        }
            .getOrElse { error ->
                if (error is CancellationException) throw error
                return@withContext QrResult.QrCreatingError(
                    error = PaymentError(
                        type = ErrorType.UNEXPECTED,
                    ),
                )
            }

        Logger2.log(
            "---- sessionResult=$sessionResult",
        )

        // Success with a QR code is the only successful path. A Failure keeps the server's code
        // and message through mapError, a ConnectionError becomes CONNECTION_ERROR, and any other
        // result is UNEXPECTED.
        when (sessionResult) {
            is Result.Success -> {
                val qrCode = sessionResult.value
                // A Success with a null value is reported as UNEXPECTED, and no pending
                // cancellation is recorded.
                if (qrCode != null) {
                    // toLong runs outside runCatching, so an order code that is not a decimal
                    // number throws NumberFormatException out of invoke rather than producing a
                    // QrResult.
                    val orderCodeValue = orderCode.toLong()
                    // The pending cancellation is created, with forCancellation false, before
                    // QrImageSuccess is returned, so if this call throws the caller never receives
                    // the QR code. tipAmount is null when the parameters carry no tip info.
                    createPendingCancellation.invoke(
                        CreatePendingCancellation.Request(
                            orderCode = orderCodeValue,
                            orderCreationCorrelationId = sessionController.correlationIdOf(LogCategory.ORDER_FLOW),
                            merchantUserId = m.mode,
                            terminalId = smartCheckoutParametsResponse.terminalId(),
                            currencyCode = smartCheckoutParametsResponse.currency(),
                            forCancellation = false,
                            sourceCode = sessionDataHelper.sourceTerminalId.toString(),
                            merchantId = smartCheckoutParametsResponse.merchantId(),
                            tipAmount = smartCheckoutParametsResponse.tipInfo()?.let { it.fee() },
                        ),
                    )

                    Logger2.log(
                        "<--- Created pending cancellation, return result",
                    )

                    QrResult.QrImageSuccess(qrCode, orderCode)
                } else {
                    QrResult.QrCreatingError(error = PaymentError(ErrorType.UNEXPECTED))
                }
            }

            is Result.Failure -> {
                QrResult.QrCreatingError(
                    error = mapError(sessionResult.error),
                )
            }

            is Result.ConnectionError -> {
                QrResult.QrCreatingError(
                    error = PaymentError(
                        type = ErrorType.CONNECTION_ERROR,
                    ),
                )
            }

            else -> QrResult.QrCreatingError(error = PaymentError(ErrorType.UNEXPECTED))
        }
    }

    /**
     * Copies the API error's code, message and extra, then sets type from kind. Each listed kind
     * maps to the type of the same name, and the else branch sends any other kind to UNEXPECTED.
     */
    private fun mapError(errorResponse: ApiError): PaymentError {
        return PaymentError(
            code = errorResponse.errorCode,
            message = errorResponse.message,
            debugMessage = errorResponse.extra,
        ).apply {
            type = when (errorResponse.kind) {
                ErrorKind.BAD_REQUEST -> ErrorType.BAD_REQUEST
                ErrorKind.UNAUTHORISED -> ErrorType.UNAUTHORISED
                ErrorKind.FORBIDDEN -> ErrorType.FORBIDDEN
                ErrorKind.NOT_FOUND -> ErrorType.NOT_FOUND
                ErrorKind.SERVER_ERROR -> ErrorType.SERVER_ERROR
                ErrorKind.CONNECTION_ERROR -> ErrorType.CONNECTION_ERROR
                ErrorKind.UNEXPECTED -> ErrorType.UNEXPECTED
                else -> ErrorType.UNEXPECTED
            }
        }
    }
}

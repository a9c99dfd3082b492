/*
 * Creates payment QR sessions and returns them as bitmaps, and fetches an order code from the
 * transaction kit, with every call run on the io dispatcher. createSession delegates to
 * createIrisSession, which picks the APMs or ISV API based on merchantId and converts the returned
 * QR image with BitmapConverter. The Satispay calls get QR content text back and render it through
 * generateQrBitmap. getApmOrderCode turns a callback into a suspend call by registering callbacks
 * on the shared transactionsKit before sending the request. Failed API results go to
 * Result.forwardError, and a missing payload becomes an UNEXPECTED ApiError.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ApmsRepositoryImpl(
    private val dispatcherProvider: DispatcherProvider,
    apiCoreClient: ApiCoreClient,
    private val transactionsKit: Transaction,
    private val sessionDataHelper: SettingsStore,
) : ApmsRepository {
    /**
     * Both API clients are obtained once, when the repository is constructed.
     */
    private val apmsApi: ApmsApi = apiCoreClient.getApmsApi()
    private val isvApi: IsvApi = apiCoreClient.getIsvApi()

    override suspend fun createIrisSession(
        amount: Long,
        tipAmount: Long,
        isvAmount: Long?,
        orderCode: String?,
        sourceCode: String?,
        currencyCode: String?,
        merchantId: String?,
        resellerSourceCode: String?,
        merchantTrns: String?,
        customerTrns: String?,
    ): Result<Bitmap> =
        withContext(dispatcherProvider.io()) {
            // Without a merchant id the session is created through the APMs API, otherwise through the ISV API
            val result =
                if (merchantId == null) {
                    // The device id is turned into a string and the transaction date is read from
                    // BatchManager each time a session is created.
                    apmsApi.createIrisSession(
                        IrisSessionRequest(
                            amount,
                            tipAmount,
                            sessionDataHelper.getDeviceId().toString(),
                            orderCode,
                            BatchManager.currentTransactionDate(),
                            sourceCode,
                            currencyCode,
                            resellerSourceCode,
                            merchantTrns,
                            customerTrns,
                        ),
                    )
                } else {
                    // Only this path sends isvAmount, and merchantId is passed as its own argument
                    // next to the request body.
                    isvApi.createIrisSession(
                        merchantId,
                        IsvIrisSessionRequest(
                            amount,
                            tipAmount,
                            isvAmount,
                            sessionDataHelper.getDeviceId().toString(),
                            orderCode,
                            BatchManager.currentTransactionDate(),
                            sourceCode,
                            currencyCode,
                            resellerSourceCode,
                            merchantTrns,
                            customerTrns,
                        ),
                    )
                }
            // Only a Result.Success is unpacked; every other result is handed to
            // Result.forwardError so the error carries through as a Result<Bitmap>.
            if (result is Result.Success) {
                // The data is cast as nullable, so null data or a null QR image ends in the
                // UNEXPECTED error below instead of throwing.
                val irisPayload = (result.getData() as IrisSessionResponse?)?.getQrImage()
                val iqBitmap =
                    irisPayload?.let {
                        BitmapConverter.toBitmap(it)
                    }
                val finalBitmap = iqBitmap?.let { Result.success(it) }
                finalBitmap ?: Result.error(ApiError(ApiErrorType.UNEXPECTED))
            } else {
                Result.forwardError(result)
            }
        }

    /**
     * The parameter order here differs from createIrisSession (customerTrns, merchantTrns and
     * sourceCode are shifted), and the call below passes them by position, so reorder with care.
     */
    override suspend fun createSession(
        amount: Long,
        tipAmount: Long,
        isvAmount: Long?,
        orderCode: String?,
        merchantId: String?,
        customerTrns: String?,
        merchantTrns: String?,
        sourceCode: String?,
        resellerSourceCode: String?,
        currencyCode: String?,
    ): Result<Bitmap> =
        createIrisSession(
            amount,
            tipAmount,
            isvAmount,
            orderCode,
            sourceCode,
            currencyCode,
            merchantId,
            resellerSourceCode,
            merchantTrns,
            customerTrns,
        )

    /**
     * The ISV variant sends merchantId and only orderCode, with no batchId.
     */
    override suspend fun createSatispayQrSessionIsv(
        orderCode: String?,
        merchantId: String?,
    ): Result<Bitmap> =
        withContext(dispatcherProvider.io()) {
            val response =
                isvApi.createSatispayQrSession(
                    merchantId,
                    SatispayQrRequest(
                        orderCode = orderCode,
                    ),
                )
            if (response.isSuccess()) {
                val qrContent = (response.asSuccess().getData() as SatispayQrResponse?)?.getQrContent()
                // A null qrContent is still passed on, and a null bitmap becomes the UNEXPECTED
                // error.
                val bitmap = generateQrBitmap(qrContent)
                bitmap?.let { Result.success(it) } ?: Result.error(ApiError(ApiErrorType.UNEXPECTED))
            } else {
                Result.forwardError(response)
            }
        }

    /**
     * The non-ISV variant sends orderCode together with batchId and no merchant id.
     */
    override suspend fun createSatispayQrSession(
        orderCode: String?,
        batchId: String?,
    ): Result<Bitmap> =
        withContext(dispatcherProvider.io()) {
            val response =
                apmsApi.createSatispayQrSession(
                    SatispayQrRequest(
                        orderCode = orderCode,
                        batchId = batchId,
                    ),
                )
            if (response.isSuccess()) {
                val qrContent = (response.asSuccess().getData() as SatispayQrResponse?)?.getQrContent()
                val bitmap = generateQrBitmap(qrContent)
                bitmap?.let { Result.success(it) } ?: Result.error(ApiError(ApiErrorType.UNEXPECTED))
            } else {
                Result.forwardError(response)
            }
        }

    override suspend fun getApmOrderCode(
        amount: Long,
        tipAmount: Long,
        merchantId: String?,
    ): Result<ApmOrderCode> {
        return withContext(dispatcherProvider.io()) {
            // Suspends until one of the two callbacks resumes the continuation, and that result
            // becomes the return value.
            suspendCancellableCoroutine<Result<ApmOrderCode>> { continuation ->
                transactionsKit.setErrorCallback(
                    object : PaymentProcessor.ErrorCallback {
                        // Receives the order code once it is available
                        override fun onError(orderCode: String) {
                            continuation.resume(Result.success(ApmOrderCode(orderCode)))
                        }

                        // A transaction failure is wrapped in ApiError and returned as an error
                        // result.
                        override fun onErrorTransaction(error: TransactionError2) {
                            continuation.resume(Result.error(ApiError(error)))
                        }
                    },
                )
                // The request is sent after the callbacks are registered, so a callback that fires
                // immediately still reaches this continuation.
                transactionsKit.requestApmOrderCode(amount, tipAmount, merchantId)
            }
        }
    }

    /**
     * Both callers pass QR content text as orderCode; the bitmap is built on the io dispatcher.
     */
    private suspend fun generateQrBitmap(orderCode: String?): Bitmap? =
        withContext(dispatcherProvider.io()) {
            QrCodeGenerator.generate(orderCode)
        }
}

/*
 * Backs a QR payment screen. It keeps the amount, tip and reference given to setPaymentDetails,
 * loads a Satispay QR bitmap into a result loader, and runs the IRIS QR flow as a single
 * cancellable coroutine. The observe methods each build a repository request, attach the caller's
 * loading, success and error callbacks, a completion handler and in most cases a retry that
 * rebuilds the same request, then observe it with the given lifecycle owner. setPaymentDetails
 * should come before loadIrisQr and the card and tip methods, since those read the stored fields;
 * unset fields reach the repository as null and the IRIS flow as 0.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.daltatec.spoc.payapp.R
import javax.inject.Provider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import unnamed.IsvCredentialsStore as IsvCredentialsRepository
import unnamed.QrResult.QrCreatingError
import unnamed.QrResult.QrImageSuccess
import unnamed.QrResult.QrTransactionError
import unnamed.Resource.ContentResource
import unnamed.Resource.ErrorResource
import unnamed.Resource.LoadingResource
import unnamed.Resource.SuccessResource
import unnamed.TransactionResult.TransactionFailure
import unnamed.TransactionResult.TransactionSuccess

internal class SatispayQrViewModel(
    application: Application,
    private val createSatispayQrSessionUseCase: CreateSatispayQrSessionUseCase,
    private val createIrisQrSessionUseCase: Provider<CreateIrisQrSessionUseCase>,
    private val completeIrisQrSessionUseCase: Provider<CompleteIrisQrSessionUseCase>,
    private val isvCredentialsRepo: IsvCredentialsRepository,
) : BaseViewModel<QrViewState, PaymentRepository>(application, QrViewState(), PaymentRepository(),) {

    /**
     * Built from viewModelScope; loadSatispayQr feeds it and getQrImage exposes its result
     * LiveData.
     */
    private val qrImage: ResultLoader<Bitmap> = LoaderFactory.create(viewModelScope)

    /**
     * Null until setPaymentDetails runs; stays null if the caller passes null.
     */
    private var amount: Money? = null

    private var tipAmount: Money? = null

    private var paymentReference: String? = null

    /**
     * The most recent IRIS flow, or null when none is running. A flow clears this only if it still
     * holds that same flow, so a replaced flow cannot clear its successor.
     */
    private var irisQrJob: Deferred<Unit>? = null

    fun setPaymentDetails(amount: Money?, tipAmount: Money?, paymentReference: String?) {
        this.amount = amount
        this.tipAmount = tipAmount
        this.paymentReference = paymentReference
    }

    fun setSmartCheckoutSelected(isSmartCheckoutSelected: Boolean) {
        repository.setSmartCheckoutSelected(isSmartCheckoutSelected)
    }

    /**
     * If nothing is running, only the two log lines happen. Setting the field to null after
     * cancelling means a repeated call finds nothing to cancel.
     */
    fun cancelIrisQr() {
        Logger.debug("--->")

        irisQrJob?.let {
            Logger.warn("---- Cancelling IRIS payment task")

            it.cancel()
            irisQrJob = null
        }

        Logger.warn("<---")
    }

    /** The QR code loadSatispayQr loaded last, for the screen to show. */
    fun getQrImage(): LiveData<Result<Bitmap>> = qrImage.getResult()

    /**
     * Each call starts a new load; the screen sees the bitmap or failure through getQrImage.
     */
    fun loadSatispayQr(paymentReference: String) {
        qrImage.load {
            createSatispayQrSessionUseCase.execute(paymentReference)
        }
    }

    /**
     * Callbacks fire in one of three orders: onLoading then onQrCreatingError; onLoading then
     * onTransactionError; or onLoading, onQrImageReceived, and then either onTransactionSucceeded
     * or onTransactionError.
     */
    fun loadIrisQr(
        onLoading: Callback<Unit>,
        onQrCreatingError: Callback<PaymentError>,
        onQrImageReceived: Callback<Bitmap>,
        onTransactionSucceeded: Callback<Unit>,
        onTransactionError: Callback<PaymentError>,
    ) {
        // A second call cancels the previous flow before storing the new job, so cancelIrisQr
        // always reaches the latest flow.
        irisQrJob?.cancel()
        irisQrJob = viewModelScope.async {
            Logger.info("---> onLoading")
            onLoading(Unit)

            // Fields are read when the coroutine runs, not when loadIrisQr is called. Example:
            // amount 1000 and tip 150 give total 1150 and tip 150; with no amount set, total 150
            // and tip 150.
            val tipValue = this@SatispayQrViewModel.tipAmount?.value ?: 0L
            val totalAmount = (this@SatispayQrViewModel.amount?.value ?: 0L) + tipValue

            // total amount first, then the tip part of it
            val sessionParams = CreateIrisQrSessionParams(totalAmount, tipValue)
            // The use case is fetched through its Provider each time a flow runs, rather than once
            // at construction.
            val sessionResult = createIrisQrSessionUseCase.get().execute(sessionParams)

            when (sessionResult) {
                is QrCreatingError -> {
                    Logger.info("<--- onQrCreatingError ${sessionResult.error.errorType}")

                    onQrCreatingError(sessionResult.error)
                    // Inside async, coroutineContext[Job] is the Deferred stored in irisQrJob, so
                    // this identity check is true only while this flow is still the current one.
                    if (irisQrJob === coroutineContext[Job]) irisQrJob = null

                    return@async
                }

                is QrTransactionError -> {
                    Logger.info("<--- onTransactionError ${sessionResult.error.errorType}")

                    onTransactionError(sessionResult.error)
                    if (irisQrJob === coroutineContext[Job]) irisQrJob = null

                    return@async
                }

                is QrImageSuccess -> {
                    Logger.info("---- onQrImageReceived")
                    onQrImageReceived(sessionResult.bitmap)

                    // Waits for the outcome of the session just created, identified by its qrId.
                    // The QR image has already been handed to the screen by this point.
                    val transactionResult = completeIrisQrSessionUseCase.get().execute(sessionResult.qrId)
                    when (transactionResult) {
                        is TransactionSuccess -> {
                            Logger.info("<--- onTransactionSucceeded")
                            onTransactionSucceeded(Unit)
                        }

                        is TransactionFailure -> {
                            Logger.info("<--- onTransactionError ${transactionResult.error.errorType}")
                            onTransactionError(transactionResult.error)
                        }
                    }

                    // Runs after either transaction outcome, so a finished flow no longer counts
                    // as current.
                    if (irisQrJob === coroutineContext[Job]) irisQrJob = null
                }
            }
        }
    }

    /**
     * Builds a tip-aware card payment from the stored amount, tip and reference. A retry builds
     * and starts a fresh request, which reads those fields again at that point.
     */
    fun observeIrisPayment(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<CardPaymentResult>>,
        onSuccess: Callback<ContentResource<CardPaymentResult>>,
        onError: Callback<ErrorResource<CardPaymentResult>>,
    ) = repository.cardPaymentWithTip(amount, tipAmount, paymentReference,)
        .loading(onLoading)
        .success(onSuccess)
        .error(onError)
        .retry {
            retryIrisPayment(lifecycleOwner, onLoading, onSuccess, onError,)
        }
        .complete {
            handleIrisPaymentResult(onError, it)
        }
        .observe(lifecycleOwner)

    /**
     * Passes the same callbacks on, so the screen keeps getting loading, success and error events
     * across every retry.
     */
    private fun retryIrisPayment(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<CardPaymentResult>>,
        onSuccess: Callback<ContentResource<CardPaymentResult>>,
        onError: Callback<ErrorResource<CardPaymentResult>>,
    ) {
        observeIrisPayment(lifecycleOwner, onLoading, onSuccess, onError,).start()
    }

    /**
     * On completion onError always receives an ErrorResource made from an empty SuccessResource,
     * and only after that does a non-null result go to handleSuccess. A null result stops after
     * onError.
     */
    private fun handleIrisPaymentResult(
        onError: Callback<ErrorResource<CardPaymentResult>>,
        result: SuccessResource<CardPaymentResult>?,
    ) {
        onError(SuccessResource<CardPaymentResult>(null).toErrorResource())
        result?.let {
            handleSuccess(it)
        }
    }

    /**
     * The only payment request built from isvCredentialsRepo. No retry is attached here, unlike
     * the card, tip and order requests.
     */
    fun observeSatispayPayment(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<Unit>>,
        onSuccess: Callback<ContentResource<Unit>>,
        onError: Callback<ErrorResource<Unit>>,
    ) = repository.satispayPayment(isvCredentialsRepo,)
        .loading(onLoading)
        .success(onSuccess)
        .error(onError)
        .complete {
            handleSatispayPaymentResult(onError, it)
        }
        .observe(lifecycleOwner)

    /**
     * Same completion pattern as handleIrisPaymentResult, for a payment that has no result
     * content.
     */
    private fun handleSatispayPaymentResult(
        onError: Callback<ErrorResource<Unit>>,
        result: SuccessResource<Unit>?,
    ) {
        onError(SuccessResource<Unit>(null).toErrorResource())
        result?.let {
            handleSuccess(it)
        }
    }

    /**
     * Same shape as observeIrisPayment, but uses the repository's plain card payment request with
     * the stored amount, tip and reference.
     */
    fun observeAmountPayment(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<CardPaymentResult>>,
        onSuccess: Callback<ContentResource<CardPaymentResult>>,
        onError: Callback<ErrorResource<CardPaymentResult>>,
    ) = repository.cardPayment(amount, tipAmount, paymentReference,)
        .loading(onLoading)
        .success(onSuccess)
        .error(onError)
        .retry {
            retryAmountPayment(lifecycleOwner, onLoading, onSuccess, onError,)
        }
        .complete {
            handleAmountPaymentResult(onError, it)
        }
        .observe(lifecycleOwner)

    private fun retryAmountPayment(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<CardPaymentResult>>,
        onSuccess: Callback<ContentResource<CardPaymentResult>>,
        onError: Callback<ErrorResource<CardPaymentResult>>,
    ) {
        observeAmountPayment(lifecycleOwner, onLoading, onSuccess, onError,).start()
    }

    /**
     * Same completion pattern as handleIrisPaymentResult: onError with an empty-derived error
     * first, then handleSuccess for any non-null result.
     */
    private fun handleAmountPaymentResult(
        onError: Callback<ErrorResource<CardPaymentResult>>,
        result: SuccessResource<CardPaymentResult>?,
    ) {
        onError(SuccessResource<CardPaymentResult>(null).toErrorResource())
        result?.let {
            handleSuccess(it)
        }
    }

    /**
     * Tip payment request from the stored fields. Its retry rebuilds it through retryTipPayment.
     */
    fun observeTipPayment(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<TipPaymentResult>>,
        onSuccess: Callback<ContentResource<TipPaymentResult>>,
        onError: Callback<ErrorResource<TipPaymentResult>>,
    ) = repository.tipPayment(amount, tipAmount, paymentReference,)
        .loading(onLoading)
        .success(onSuccess)
        .error(onError)
        .retry {
            retryTipPayment(lifecycleOwner, onLoading, onSuccess, onError,)
        }
        .complete {
            handleTipPaymentResult(onError, it)
        }
        .observe(lifecycleOwner)

    private fun retryTipPayment(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<TipPaymentResult>>,
        onSuccess: Callback<ContentResource<TipPaymentResult>>,
        onError: Callback<ErrorResource<TipPaymentResult>>,
    ) {
        observeTipPayment(lifecycleOwner, onLoading, onSuccess, onError,).start()
    }

    /**
     * Same completion pattern as the other payment handlers, typed for TipPaymentResult.
     */
    private fun handleTipPaymentResult(
        onError: Callback<ErrorResource<TipPaymentResult>>,
        result: SuccessResource<TipPaymentResult>?,
    ) {
        onError(SuccessResource<TipPaymentResult>(null).toErrorResource())
        result?.let {
            handleSuccess(it)
        }
    }

    /**
     * orderCode is captured by the retry lambda, so every retry repeats the request for the same
     * order code.
     */
    fun observeOrderCodePayment(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<OrderCodeResult>>,
        onSuccess: Callback<ContentResource<OrderCodeResult>>,
        onError: Callback<ErrorResource<OrderCodeResult>>,
        orderCode: String,
    ) = repository.orderCodePayment(orderCode,)
        .loading(onLoading)
        .success(onSuccess)
        .error(onError)
        .retry {
            retryOrderCodePayment(lifecycleOwner, onLoading, onSuccess, onError, orderCode,)
        }
        .complete {
            handleOrderCodeResult(onError, it)
        }
        .observe(lifecycleOwner)

    private fun retryOrderCodePayment(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<OrderCodeResult>>,
        onSuccess: Callback<ContentResource<OrderCodeResult>>,
        onError: Callback<ErrorResource<OrderCodeResult>>,
        orderCode: String,
    ) {
        observeOrderCodePayment(lifecycleOwner, onLoading, onSuccess, onError, orderCode,).start()
    }

    /**
     * Same completion pattern as the other handlers, typed for OrderCodeResult.
     */
    private fun handleOrderCodeResult(
        onError: Callback<ErrorResource<OrderCodeResult>>,
        result: SuccessResource<OrderCodeResult>?,
    ) {
        onError(SuccessResource<OrderCodeResult>(null).toErrorResource())
        result?.let {
            handleSuccess(it)
        }
    }

    /**
     * Queries the status of the given order. The retry reuses the same orderCode and callbacks.
     */
    fun observeOrderStatus(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<OrderStatusResult>>,
        onSuccess: Callback<ContentResource<OrderStatusResult>>,
        onError: Callback<ErrorResource<OrderStatusResult>>,
        orderCode: String,
    ) = repository.orderStatus(orderCode,)
        .loading(onLoading)
        .success(onSuccess)
        .error(onError)
        .retry {
            retryOrderStatus(lifecycleOwner, onLoading, onSuccess, onError, orderCode,)
        }
        .complete {
            handleOrderStatusResult(onError, it)
        }
        .observe(lifecycleOwner)

    private fun retryOrderStatus(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<OrderStatusResult>>,
        onSuccess: Callback<ContentResource<OrderStatusResult>>,
        onError: Callback<ErrorResource<OrderStatusResult>>,
        orderCode: String,
    ) {
        observeOrderStatus(lifecycleOwner, onLoading, onSuccess, onError, orderCode,).start()
    }

    /**
     * Same completion pattern as the other handlers, typed for OrderStatusResult.
     */
    private fun handleOrderStatusResult(
        onError: Callback<ErrorResource<OrderStatusResult>>,
        result: SuccessResource<OrderStatusResult>?,
    ) {
        onError(SuccessResource<OrderStatusResult>(null).toErrorResource())
        result?.let {
            handleSuccess(it)
        }
    }

    /**
     * Order check request that reports CardPaymentResult. Retries repeat it for the same
     * orderCode.
     */
    fun observeOrderCheck(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<CardPaymentResult>>,
        onSuccess: Callback<ContentResource<CardPaymentResult>>,
        onError: Callback<ErrorResource<CardPaymentResult>>,
        orderCode: String,
    ) = repository.orderCheck(orderCode,)
        .loading(onLoading)
        .success(onSuccess)
        .error(onError)
        .retry {
            retryOrderCheck(lifecycleOwner, onLoading, onSuccess, onError, orderCode,)
        }
        .complete {
            handleOrderCheckResult(onError, it)
        }
        .observe(lifecycleOwner)

    private fun retryOrderCheck(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<CardPaymentResult>>,
        onSuccess: Callback<ContentResource<CardPaymentResult>>,
        onError: Callback<ErrorResource<CardPaymentResult>>,
        orderCode: String,
    ) {
        observeOrderCheck(lifecycleOwner, onLoading, onSuccess, onError, orderCode,).start()
    }

    /**
     * Same completion pattern as handleAmountPaymentResult, since the result type is also
     * CardPaymentResult.
     */
    private fun handleOrderCheckResult(
        onError: Callback<ErrorResource<CardPaymentResult>>,
        result: SuccessResource<CardPaymentResult>?,
    ) {
        onError(SuccessResource<CardPaymentResult>(null).toErrorResource())
        result?.let {
            handleSuccess(it)
        }
    }

    /**
     * No retry is attached. Errors are routed by handleQrTransactionError rather than going
     * straight to onError.
     */
    fun observeQrTransaction(
        lifecycleOwner: LifecycleOwner,
        onLoading: Callback<LoadingResource<QrTransactionResult>>,
        onSuccess: Callback<ContentResource<QrTransactionResult>>,
        onError: Callback<ErrorResource<QrTransactionResult>>,
        onQrTransactionFailed: Callback<ErrorResource<QrTransactionResult>>,
    ) = repository.qrTransaction()
        .loading(onLoading)
        .success(onSuccess)
        .error { errorResource ->
            handleQrTransactionError(onQrTransactionFailed, onError, errorResource)
        }
        .complete {
            onQrTransactionResult(onError, it)
        }
        .observe(lifecycleOwner)

    private fun handleQrTransactionError(
        onQrTransactionFailed: Callback<ErrorResource<QrTransactionResult>>,
        onError: Callback<ErrorResource<QrTransactionResult>>,
        errorResource: ErrorResource<QrTransactionResult>?,
    ) {
        // Only a server-declined transaction goes to onQrTransactionFailed. A null errorResource,
        // a null error, or any other error type goes to onError.
        if (
            errorResource?.error()?.errorType == ErrorType.TRANSACTION_DECLINED_BY_SERVER
        ) {
            onQrTransactionFailed(errorResource)
        } else {
            onError(errorResource)
        }
    }

    private fun onQrTransactionResult(
        onError: Callback<ErrorResource<QrTransactionResult>>,
        result: SuccessResource<QrTransactionResult>?,
    ) {
        // Unlike the other completion handlers, the result is never passed to handleSuccess; only
        // the onError call is made.
        onError(SuccessResource<QrTransactionResult>(null).toErrorResource())
    }

    companion object {

        /**
         * JvmStatic exposes this as a static method to Java callers. Null, or any method not
         * listed, maps to the transparent colour; QR_DEFAULT has its own colour here.
         */
        @JvmStatic
        fun getPaymentMethodColorRes(selectedPaymentMethod: PaymentMethod?): Int =
            when (selectedPaymentMethod) {
                PaymentMethod.ALIPAY -> R.color.aliPay
                PaymentMethod.KLARNA -> R.color.klarna
                PaymentMethod.PAYPAL -> R.color.paypal
                PaymentMethod.SATISPAY -> R.color.satispay
                PaymentMethod.QR_PAYCONIC -> R.color.payconiq
                PaymentMethod.IRIS -> R.color.iris
                PaymentMethod.QR_DEFAULT -> R.color.smartCheckOut
                else -> R.color.transparent
            }

        /**
         * QR_DEFAULT has no entry here, so it falls into else along with null and any unlisted
         * method, and all of them get the smart checkout label.
         */
        @JvmStatic
        fun getPaymentMethodStringRes(selectedPaymentMethod: PaymentMethod?): Int =
            when (selectedPaymentMethod) {
                PaymentMethod.ALIPAY -> R.string.qr_apm_alipay
                PaymentMethod.KLARNA -> R.string.qr_apm_klarna
                PaymentMethod.PAYPAL -> R.string.qr_apm_paypal
                PaymentMethod.SATISPAY -> R.string.qr_apm_satispay
                PaymentMethod.QR_PAYCONIC -> R.string.qr_apm_payconiq
                PaymentMethod.IRIS -> R.string.qr_apm_iris
                else -> R.string.qr_apm_smart_checkout
            }

        /**
         * Icons follow the same fallback as the label mapping: null and every unlisted method,
         * QR_DEFAULT included, get the smart checkout logo.
         */
        @JvmStatic
        fun getPaymentMethodIconRes(paymentMethod: PaymentMethod?): Int =
            when (paymentMethod) {
                PaymentMethod.ALIPAY -> R.drawable.ic_alipay_plus_logo
                PaymentMethod.KLARNA -> R.drawable.ic_qr_klarna_logo
                PaymentMethod.PAYPAL -> R.drawable.ic_paypal
                PaymentMethod.SATISPAY -> R.drawable.ic_satispay_icon
                PaymentMethod.QR_PAYCONIC -> R.drawable.ic_payconiq_logo
                PaymentMethod.IRIS -> R.drawable.ic_iris_logo
                else -> R.drawable.ic_qr_smart_checkout_logo
            }
    }
}

package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The QR screen's payments at the back end, each an Observation: the sale's order (its amount and
 * tip, in minor units), the wait for an order's QR session to be paid (CompleteIrisQrSessionUseCase),
 * and an order's session as it is now. The order of the transaction in progress is the QR sale's.
 */
class PaymentRepository(private val completeSession: CompleteIrisQrSessionUseCase = CompleteIrisQrSessionUseCase()) {
    private var smartCheckoutSelected = false

    /** Whether the customer pays by the smart checkout (the default QR), whose order the terminal's codes restrict. */
    fun setSmartCheckoutSelected(selected: Boolean) {
        smartCheckoutSelected = selected
    }

    /** The order of the amount and the tip on top of it. */
    fun cardPaymentWithTip(amount: Money?, tipAmount: Money?, paymentReference: String?) =
        Observation { order(total(amount) + total(tipAmount), total(tipAmount)) { CardPaymentResult(it) } }

    /** The order of the amount, the tip in it. */
    fun cardPayment(amount: Money?, tipAmount: Money?, paymentReference: String?) =
        Observation { order(total(amount), total(tipAmount)) { CardPaymentResult(it) } }

    /** The order of the amount and the tip on top of it, answered with the tip. */
    fun tipPayment(amount: Money?, tipAmount: Money?, paymentReference: String?) =
        Observation { order(total(amount) + total(tipAmount), total(tipAmount)) { TipPaymentResult(it, total(tipAmount)) } }

    /** The Satispay sale's order paid; the ISV credentials it kept go once it ends. */
    fun satispayPayment(isvCredentials: IsvCredentialsStore) = Observation {
        try {
            paid(currentOrder()) { _, _ -> Unit }
        } finally {
            isvCredentials.clear()
        }
    }

    /** The order paid, by its code. */
    fun orderCodePayment(orderCode: String) = Observation { paid(orderCode) { code, authorization -> OrderCodeResult(code, authorization) } }

    /** The order's QR session as the back end has it now. */
    fun orderStatus(orderCode: String) = Observation {
        withContext(Dispatchers.IO) {
            try {
                OperationResult.Success(OrderStatusResult(orderCode, PaymentApiClient().fetchApmSession(orderCode)?.get("status")?.asString))
            } catch (e: java.io.IOException) {
                OperationResult.Failure<OrderStatusResult>(PaymentError(ErrorCode.CONNECTION_ERROR))
            }
        }
    }

    /** The order paid, by its code, as a card payment's result. */
    fun orderCheck(orderCode: String) = Observation { paid(orderCode) { code, authorization -> CardPaymentResult(code, authorization) } }

    /** The transaction in progress's QR sale paid. */
    fun qrTransaction() = Observation { paid(currentOrder()) { code, authorization -> QrTransactionResult(code, authorization) } }

    private fun total(money: Money?): Long = money?.value ?: 0L

    private fun currentOrder(): String = AppContainer.getInstance().getPaymentProcessor().getTransaction().getOrderCode().toString()

    /** Makes the sale's order of the total with the tip in it; the result made from its code, or why no order came. */
    private suspend fun <T> order(total: Long, tip: Long, result: (String) -> T): OperationResult<T> {
        val kit = Transaction()
        val order = ApmsRepositoryImpl(DispatcherProvider(), ApiCoreClient(), kit, SettingsStore()).getApmOrderCode(total, tip, null)
        return if (order is Result.Success) {
            OperationResult.Success(result(order.getData().orderCode))
        } else {
            OperationResult.Failure(PaymentError(ErrorCode.CREATE_ORDER_ERROR))
        }
    }

    /** Waits for the order's session to be paid; the result made from the order and its authorisation, or why it ended unpaid. */
    private suspend fun <T> paid(orderCode: String, result: (String, String?) -> T): OperationResult<T> =
        when (val end = completeSession.execute(orderCode)) {
            is TransactionResult.TransactionFailure -> OperationResult.Failure(end.error)
            else -> OperationResult.Success(result(orderCode, AppContainer.getInstance().getPaymentProcessor().getTransaction().getAuthCode()))
        }
}

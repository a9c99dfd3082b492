package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits for the end of a QR sale's session (its order's), looking at it every half second off the
 * main thread: paid completes the transaction in progress (its approved amount and authorisation),
 * expired or cancelled fails it; no answer looks again. A wait that is cancelled (the cashier's
 * cancel, or the screen gone) cancels the session at the back end.
 */
class CompleteIrisQrSessionUseCase(private val api: PaymentApiClient = PaymentApiClient()) {

    suspend fun execute(qrId: String): TransactionResult = withContext(Dispatchers.IO) {
        try {
            var end: TransactionResult? = null
            while (end == null) {
                delay(POLL_INTERVAL_MS)
                val session = runCatching { api.fetchApmSession(qrId) }.getOrNull()
                end = when (session?.get("status")?.asString) {
                    "PAID" -> {
                        val transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction()
                        transaction.setApprovedAmountCents(transaction.getAmountCents())
                        transaction.setAuthCode(session.get("authorizationId").asString)
                        TransactionResult.TransactionSuccess()
                    }
                    "EXPIRED" -> TransactionResult.TransactionFailure(PaymentError(ErrorCode.TIMEOUT))
                    "CANCELLED" -> TransactionResult.TransactionFailure(PaymentError(ErrorCode.USER_CANCEL))
                    else -> null
                }
            }
            end
        } catch (e: CancellationException) {
            withContext(NonCancellable) { runCatching { api.cancelApmSession(qrId) } }
            throw e
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 500L
    }
}

/*
 * Builds an MB WAY QR order from a sale amount and the session's terminal and currency data, logs
 * it, and asks the repository to create the QR. createMbWayQrIfNeeded is the entry point. It
 * checks the MULTIBANCO parameter, offline mode and the multibanco identifier, then calls
 * createQrOrder, which reads the settings store and transaction helper and logs through logEvent.
 */
package unnamed

import java.math.BigDecimal

import org.json.JSONObject

internal class CreateMbWayQrUseCase(
    private val sessionDataHelper: SettingsStore,
    private val mbWayQrRepository: MbWayQrRepository,
    private val sessionController: SessionLogger,
    private val transactionsKit: Transaction,
    private val parametersKit: ParametersKit,
) {

    /**
     * BigDecimal.toLong drops the fraction, so 12.99 becomes 12. The order code string must parse
     * as a Long, or toLong throws NumberFormatException.
     */
    fun createQrOrder(amount: BigDecimal): MbWayQrOrder {
        val amountLong = amount.toLong()
        val terminalId = sessionDataHelper.sourceTerminalId
        val orderCode = transactionsKit.createLocalOrderStr().toLong()

        val qrOrder = MbWayQrOrder(
            amount = amountLong,
            terminalId = terminalId,
            orderCode = orderCode,
            currencyCode = sessionDataHelper.currencyCode
        )

        logEvent(
            error = "",
            message = "Creating MBWay QR Session",
            eventDataProvider = { json ->
                json.put("amount", qrOrder.amount)
                json.put("terminalId", qrOrder.terminalId)
                json.put("orderCode", qrOrder.orderCode)
                json.put("currencyCode", qrOrder.currencyCode)
            }
        )

        return qrOrder
    }

    /**
     * Returns null without building or logging an order when the method is disabled, the terminal
     * is offline, or the identifier fails StringUtils.hasText. getOrNull also turns an
     * unsuccessful repository result into null.
     */
    suspend fun createMbWayQrIfNeeded(amount: BigDecimal): MbWayQr? {
        // Validation checks
        if (!isPaymentMethodEnabled() || transactionsKit.isOfflineMode()) {
            return null
        }

        if (!StringUtils.hasText(sessionDataHelper.multibancoParams?.identifier)) {
            return null
        }

        // Create QR order parameters
        val qrOrderParams = createQrOrder(amount)

        // Create MBWay QR via repository
        return mbWayQrRepository.createQr(qrOrderParams).getOrNull()
    }

    fun isPaymentMethodEnabled(): Boolean =
        parametersKit.isEnabled(PaymentMethodParameters.Method.MULTIBANCO)

    private fun logEvent(
        message: String,
        eventId: Int = 400260,
        error: String,
        eventDataProvider: (JSONObject) -> Unit = {}
    ) = sessionController.logEventWithData(
        category = LogCategory.ORDER_FLOW,
        eventId = eventId,
        error = error,
        message = message,
        eventDataProvider = eventDataProvider
    )
}

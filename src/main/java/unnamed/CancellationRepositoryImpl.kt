/*
 * Keeps pending cancellations in a local store and passes reversal lookups and voids to a remote
 * source, logging each step to a tagged logger and as session events with JSON data. Local-store
 * operations lock on the repository instance, so reads, writes and the log listing see one
 * consistent set. The suspend remote calls run without that lock and return the remote result
 * unchanged. Events go through emitEvent (id 401025) or emitErrorEvent (id 401030), both via
 * emitEventWithError, while voidTransaction calls the session logger directly.
 */
package unnamed

import org.json.JSONObject

internal class CancellationRepositoryImpl(
    private val cancellationRemoteDataSource: CancellationRemoteDataSource,
    private val cancellationLocalDataSource: CancellationLocalDataSource,
    private val sessionController: SessionLogger
) : CancellationRepository {

    /**
     * Each helper writes its fields into the JSONObject it is given and is used as the body of an
     * event-data lambda; put replaces any value already under the same key.
     */
    companion object {
        /**
         * Default data block for emitEvent, which leaves the event with no extra fields.
         */
        private fun noEventDataForClear(eventData: JSONObject) {}

        private fun logPendingCancellation(
            pendingCancellation: PendingCancellation,
            eventData: JSONObject
        ) {
            eventData.put("orderId", pendingCancellation.orderId)
            eventData.put("amount", pendingCancellation.amount)
        }

        private fun logDeletedOrderId(orderId: Long, eventData: JSONObject) {
            eventData.put("orderId", orderId)
        }

        private fun noEventData(eventData: JSONObject) {}

        private fun logOrderIdForReversal(orderId: Long, eventData: JSONObject) {
            eventData.put("orderId", orderId)
        }

        private fun logVoidTransaction(
            orderId: Long,
            transactionId: String,
            caller: BillCheckStep,
            eventData: JSONObject
        ) {
            eventData.put("orderId", orderId)
            eventData.put("transactionId", transactionId)
            eventData.put("caller", caller.name)
        }

        private fun logNotFoundOrderId(orderId: Long, eventData: JSONObject) {
            eventData.put("orderId", orderId)
        }

        private fun logCancellationTransactionId(
            orderId: Long,
            cancellationEntity: CancellationEntity,
            eventData: JSONObject
        ) {
            eventData.put("orderId", orderId)
            eventData.put("transactionId", cancellationEntity.transactionId)
        }
    }

    /**
     * Custom getter, so Logger.tag is called again on each use.
     */
    private val logger get() = Logger.tag("PendingCancellation")

    /**
     * Callers clearPendingCancellations and deletePendingCancellation already hold the lock; JVM
     * monitors are reentrant, so this nested synchronized does not block. Two entries log as " 0:
     * <description>" and " 1: <description>".
     */
    private fun logPendingCancellations() {
        synchronized(this) {
            val cancellations = cancellationLocalDataSource.getPendingCancellations()
            if (cancellations.isNotEmpty()) {
                logger.log("Pending Cancellations:")
                cancellations.forEachIndexed { i, pc ->
                    logger.log(" $i: ${pc.description}")
                }
            } else {
                logger.log("No Pending Cancellations")
            }
        }
    }

    override fun clearPendingCancellations() {
        synchronized(this) {
            // The event and listing come before the clear so the log shows what is about to be
            // removed.
            emitEvent("local pending cancellations clearing")
            logger.log("Clear all pending cancellations:")
            logPendingCancellations()
            cancellationLocalDataSource.clearPendingCancellations()
        }
    }

    override fun updatePendingCancellation(pendingCancellation: PendingCancellation) {
        synchronized(this) {
            logger.log("Update pending cancellation for order %d", pendingCancellation.orderId)
            cancellationLocalDataSource.updatePendingCancellation(pendingCancellation)
        }
    }

    override fun getPendingCancellations() = synchronized(this) {
        cancellationLocalDataSource.getPendingCancellations()
    }

    override fun createPendingCancellation(pendingCancellation: PendingCancellation) {
        synchronized(this) {
            // The lambda has a JSONObject receiver, so this inside it is the event data, not the
            // repository.
            emitEvent("local pending cancellation creation") {
                logPendingCancellation(pendingCancellation, this)
            }
            cancellationLocalDataSource.createPendingCancellation(pendingCancellation)
        }
    }

    private fun emitEvent(
        message: String,
        eventDataProviderBlock: JSONObject.() -> Unit = { noEventDataForClear(this) }
    ) = emitEventWithError(message, 401025, "", eventDataProviderBlock)

    /**
     * Returns whatever logEventWithData returns; the data block runs inside the session logger.
     */
    private fun emitEventWithError(
        message: String,
        eventId: Int,
        error: String,
        eventDataProviderBlock: JSONObject.() -> Unit
    ) =
        sessionController.logEventWithData(
            LogCategory.ORDER_FLOW,
            eventId,
            error,
            message,
            eventDataProviderBlock
        )

    /**
     * Not synchronized: the compiler does not allow a suspension point inside a synchronized
     * block.
     */
    override suspend fun getTransactionForReversal(
        correlationId: String,
        terminalId: String,
        serialNumber: String,
        orderCode: Long,
        isBillPayment: Boolean,
        merchantId: String?,
        integrationId: Int?
    ): Result<List<ReversibleTransaction>> {
        // A local function reference is accepted where a JSONObject receiver lambda is expected,
        // so ::addData fits the block parameters.
        fun addData(eventData: JSONObject) = logOrderIdForReversal(orderCode, eventData)

        logger.log("Looking for transaction to be reversed for orderId %d", orderCode)
        // The event is emitted before the remote call, so a lookup that never returns still leaves
        // a trace.
        emitErrorEvent("systemic reversal looking for transaction", eventDataProviderBlock = ::addData)
        val result = cancellationRemoteDataSource.getTransactionForReversal(
            correlationId,
            terminalId,
            serialNumber,
            orderCode,
            isBillPayment,
            merchantId,
            integrationId
        )
        logger.log("Getting transactions for reversal finished with result %s", result)
        // A Success with a non-empty list emits nothing further; every branch ends by returning
        // the same result.
        when (result) {
            is Result.Success -> {
                // A null list and an empty list are both reported as having no reversible
                // transaction.
                if (result.data.isNullOrEmpty())
                    emitErrorEvent("systemic reversal no reversible transaction", eventDataProviderBlock = ::addData)
            }

            is Result.NetworkError -> {
                emitErrorEvent("systemic reversal transaction lookup failed", "Network Error", ::addData)
            }

            is Result.ApiError -> {
                emitErrorEvent(
                    "systemic reversal transaction lookup failed",
                    result.response.body.errorDescription,
                    ::addData
                )
            }
        }
        return result
    }

    override suspend fun voidTransaction(
        correlationId: String,
        channelId: String,
        orderId: Long,
        transactionId: String,
        amount: Long,
        sourceCode: String,
        customerTrns: String,
        isSystemicReversal: Boolean,
        isBillPayment: Boolean,
        merchantId: String?,
        integrationId: Int?,
        currencyCode: String,
        caller: BillCheckStep
    ): Result<TransactionResponse2> {
        fun addData(eventData: JSONObject) =
            logVoidTransaction(orderId, transactionId, caller, eventData)

        // Same event id as emitErrorEvent, with an empty error string.
        sessionController.logEventWithData(
            LogCategory.ORDER_FLOW,
            401030,
            "",
            "systemic reversal voiding online transaction",
            ::addData
        )
        logger.log("voidTransaction for orderId %d and transaction %s", orderId, transactionId)
        val result = cancellationRemoteDataSource.voidTransaction(
            correlationId,
            channelId,
            transactionId,
            amount,
            sourceCode,
            customerTrns,
            isSystemicReversal,
            isBillPayment,
            merchantId,
            integrationId,
            currencyCode,
        )

        logger.log("void transaction done with result %s", result)
        return result
    }

    /**
     * If the find yields null, the first event is skipped and only the delete outcome is reported.
     */
    override fun deletePendingCancellation(orderCode: Long) {
        synchronized(this) {
            cancellationLocalDataSource.findPendingCancellation(orderCode)?.let {
                emitEvent("local pending cancellation deletion running") {
                    logCancellationTransactionId(orderCode, it, this)
                }
            }
            // The second element of the returned pair decides between the deleted and not-found
            // events.
            if (cancellationLocalDataSource.deletePendingCancellation(orderCode).second) {
                emitEvent("local pending cancellation deleted") {
                    logDeletedOrderId(orderCode, this)
                }
                logger.log("Deleted pending cancellation for order %d. Cancellations which left: ", orderCode)
                logPendingCancellations()
            } else {
                emitEvent("local pending cancellation not found for deletion") {
                    logNotFoundOrderId(orderCode, this)
                }
            }
        }
    }

    /**
     * With no arguments the event carries an empty error string and no extra data.
     */
    private fun emitErrorEvent(
        message: String,
        error: String = "",
        eventDataProviderBlock: JSONObject.() -> Unit = { noEventData(this) }) {
        emitEventWithError(
            message = message,
            eventId = 401030,
            error = error,
            eventDataProviderBlock = eventDataProviderBlock
        )
    }
}

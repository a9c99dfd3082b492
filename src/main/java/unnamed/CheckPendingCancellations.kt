package unnamed

/**
 * Settles the pending cancellations before a new sale: the QR session of each kept order is
 * cancelled while the customer could still pay it, and the entry is deleted once its order is
 * settled (paid, expired, cancelled, or with no session at all).
 */
class CheckPendingCancellations(
    private val cancellationRepository: CancellationRepository,
    apiCoreClient: ApiCoreClient,
) {
    private val apmsApi: ApmsApi = apiCoreClient.getApmsApi()
    private val logger get() = Logger2.tag("PendingCancellation")

    /** Settles every pending cancellation; a failure leaves the rest kept, and the sale must not start. */
    suspend fun check(executionStatus: BillCheckStep): StepResult {
        val cancellations = cancellationRepository.getPendingCancellations()
        logger.log("%s: %d pending cancellations", executionStatus.name, cancellations.size)
        for (cancellation in cancellations) {
            val result = settle(cancellation.orderId.toString())
            if (result.isFailure()) {
                logger.log("%s: order %d not settled: %s", executionStatus.name, cancellation.orderId, result)
                return result
            }
            cancellationRepository.deletePendingCancellation(cancellation.orderId)
        }
        return StepResult.Success
    }

    /** Cancels the order's session while it is payable; Success once the order is settled. */
    private suspend fun settle(orderCode: String): StepResult {
        val status = apmsApi.getSessionStatus(orderCode)
        if (status is Result.Success) {
            return if (status.value.isPending()) cancel(orderCode) else StepResult.Success
        }
        return failureOf(status, HTTP_NOT_FOUND)
    }

    private suspend fun cancel(orderCode: String): StepResult {
        val cancelled = apmsApi.cancelSession(orderCode)
        if (cancelled is Result.Success) {
            return StepResult.Success
        }
        // A session paid or expired since (409) or gone (404) needs no cancelling either.
        return failureOf(cancelled, HTTP_NOT_FOUND, HTTP_CONFLICT)
    }

    /** The step's outcome for a result that is no success: Success when its status says the order is settled. */
    private fun failureOf(result: Result<*>, vararg settled: Int): StepResult =
        when (result) {
            is Result.Failure ->
                if (result.error.httpCode in settled) StepResult.Success else StepResult.Failure(result.error)
            is Result.ConnectionError, is Result.NetworkError -> StepResult.ConnectionError
            else -> StepResult.Failure(ApiError(ApiErrorType.UNEXPECTED))
        }

    private companion object {
        const val HTTP_NOT_FOUND = 404
        const val HTTP_CONFLICT = 409
    }
}

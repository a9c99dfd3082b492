/*
 * Retries delivery of stored fiscal records on the IO dispatcher. It first links offline-uploaded
 * unsent records to the reference of their fetched transaction. It then resends each failed
 * record, saves the result, passes it to the cloud details update and logs a success or failure
 * event. A Failed or Unknown result stops the loop. A retry is scheduled when failed records
 * remain that are not also unsent, or when any other exception escapes.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

internal class ResendUnsentFiscalDataUseCaseImpl(
    private val fiscalisationRepo: FiscalisationRepo,
    private val dispatcherProvider: DispatcherProvider,
    private val scheduleFiscalDataResending: ScheduleFiscalDataResending,
    private val tryToUpdateCloudFiscalisationDetails: TryToUpdateCloudFiscalisationDetails,
    private val transactionsRepo: TransactionsRepo
) : ResendUnsentFiscalDataUseCase {

    /**
     * All repository and network work runs on the IO dispatcher.
     */
    override suspend operator fun invoke() = withContext(dispatcherProvider.io()) {
        try {
            // runCatching swallows a failed lookup for one record, so the remaining records are
            // still checked.
            fiscalisationRepo.fetchUnsentFiscalData()
                .filter { it.status == FiscalStatus.OFFLINE_UPLOADED && it.transactionRef != null }
                .forEach { fiscalData ->
                    fiscalData.transactionRef?.let { ref ->
                        runCatching {
                            transactionsRepo.fetchTransaction(transactionId = null, transactionReference = ref)
                        }.getOrNull()?.reference?.let { uploadedReference ->
                            fiscalisationRepo.updateTransactionId(fiscalData, uploadedReference)
                        }
                    }
                }
            for (failedFiscalData in fiscalisationRepo.fetchFailedFiscalData()) {
                // A record with no transaction id whose items report a missing transaction is
                // skipped, with no resend and no event.
                if (failedFiscalData.transactionId == null && failedFiscalData.details.items.any { it.isTransactionMissing() }) {
                    continue
                }
                val resendResult = fiscalisationRepo.resend(failedFiscalData)
                // If updateResult returns null, the original record is used for the cloud update
                // and the logged event.
                val updatedFiscalDataItem = fiscalisationRepo.updateResult(failedFiscalData, resendResult) ?: failedFiscalData
                tryToUpdateCloudFiscalisationDetails.update(updatedFiscalDataItem)
                when (resendResult) {
                    is ResendResult.Success -> reportResendSuccess(updatedFiscalDataItem)
                    is ResendResult.Rejected -> reportResendFailure(updatedFiscalDataItem, resendResult.reason)
                    // The remaining items are not resent after this result
                    is ResendResult.Failed -> {
                        reportResendFailure(updatedFiscalDataItem, resendResult.message)
                        break
                    }
                    is ResendResult.Unknown -> {
                        reportResendFailure(updatedFiscalDataItem, resendResult.code.name)
                        break
                    }
                }
            }
            // Both lists are fetched fresh after the loop. For example, failed {A, B} minus unsent
            // {B} leaves {A}, so resending is scheduled. Failed {B} alone schedules nothing.
            if (fiscalisationRepo.fetchFailedFiscalData().minus(fiscalisationRepo.fetchUnsentFiscalData()).isNotEmpty()) {
                scheduleFiscalDataResending()
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is neither logged nor rescheduled.
            throw e
        } catch (e: Exception) {
            // Any other exception ends the whole run and a retry is scheduled. It is logged under the
            // same code as a resend failure.
            EventLogger.logErrorEvent(
                720003,
                "Internal error during fiscal data sending",
                e.message,
                generateCorrelationId(),
                createReport()
            )
            scheduleFiscalDataResending()
        }
    }

    private fun sendFiscalEvent(eventId: Int, errorMessage: String?, message: String, fiscalData: FiscalData) {
        // The !! throws when createReport returns null. From invoke, that lands in the generic
        // catch, which logs the error and schedules a retry.
        val report = createReport()!!.apply {
            putMap(
                "fiscalData",
                mapOf(
                    "transactionId" to fiscalData.transactionId,
                    "details" to fiscalData.details,
                    "sendingCounter" to fiscalData.sendingCounter
                )
            )
        }
        EventLogger.logErrorEvent(
            eventId,
            message,
            errorMessage,
            fiscalData.correlationId,
            report
        )
    }

    private fun reportResendFailure(
        fiscalData: FiscalData,
        errorMessage: String? = null
    ) {
        sendFiscalEvent(
            eventId = 720003,
            errorMessage = errorMessage,
            message = "Resending failed",
            fiscalData = fiscalData
        )
    }

    private fun reportResendSuccess(fiscalData: FiscalData) {
        sendFiscalEvent(
            eventId = 720002,
            errorMessage = null,
            message = "Resent successfully",
            fiscalData = fiscalData
        )
    }
}

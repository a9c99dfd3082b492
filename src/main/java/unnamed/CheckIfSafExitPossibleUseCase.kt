/*
 * Checks whether an SaF exit is possible. It first resets the transaction count, the last exit
 * date or both, depending on the exit type, and logs an exit event. It then probes the host, first
 * by reversing the first online transaction and, if there is none, by listing transactions for the
 * first journal entry. Callers share one pending check stored in the repository, so concurrent
 * calls await the same result.
 */
package unnamed

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

class CheckIfSafExitPossibleUseCase(
    private val repository: SafRepository,
    dispatcherProvider: DispatcherProvider
): BaseUseCase() {

    /**
     * Checks run in this scope on the io dispatcher rather than in the caller's scope, so
     * cancelling an awaiting caller does not cancel a check already started.
     */
    private val coroutineScope = CoroutineScope(dispatcherProvider.io())
    data class CheckIfSafExitPossibleParams(
        val correlationId: String,
        val exitType: SafExitType
    )

    private suspend fun attemptToExit(correlationId: String, exitType: SafExitType): Boolean{
        // Both values are read before the reset below, so the logged event reports the counts from
        // before this exit.
        val numberOfTransactions = repository.getTransactionCount()
        val lastTime = repository.getTillDate()

        // USER resets both counters, COUNT resets only the transaction count and TIME resets only
        // the exit date.
        when(exitType){
            SafExitType.USER -> {
                repository.setTransactionCount(0)
                repository.setLastExitDate(Date())
            }
            SafExitType.COUNT -> repository.setTransactionCount(0)
            SafExitType.TIME -> repository.setLastExitDate(Date())
        }

        SafEventLogger.log(
            SafExitEvent(
                correlationId = correlationId,
                totalPayments = numberOfTransactions,
                tillDate = lastTime,
                sealingReason = exitType.name
            )
        )


        val reversed = isHostReachableByReversal()

        // A reversal result, whether true or false, is final. Listing is tried only when there is
        // no online transaction to reverse.
        return if (reversed != null){
            Timber.tag("SaF").d("Connectivity with host %s.", if (reversed) "confirmed" else "still failing")
            reversed
        }else{
            // The lambda is invoked at once. An empty journal therefore counts as reachable, so
            // the method returns true.
            val checked = isHostReachableByListingTransactions() ?: {
                Timber.tag("SaF").d("No transactions in Journal. Unable to check host reachability.")
                true
            }()
            Timber.tag("SaF").d("Connectivity with host %s.", if (checked) "confirmed" else "still failing")
            checked

        }
    }

    /**
     * The lock on the repository makes reading and replacing the pending check one step, so two
     * callers cannot both start a check. await runs after the lock is released, because a
     * coroutine cannot suspend inside synchronized. A caller arriving while a check runs gets that
     * Deferred, and its own correlationId and exitType are not used.
     */
    suspend operator fun invoke(params: CheckIfSafExitPossibleParams): Boolean = synchronized(repository){
        // reuse a check that is still running, otherwise start a new one
        val currentTask = repository.getPendingExitCheck()?.takeIf {
            !it.isCompleted
        } ?: coroutineScope.async {
            attemptToExit(correlationId = params.correlationId, exitType = params.exitType)
        }.also {
            repository.setPendingExitCheck(it)
        }
        currentTask
    }.await()


    /**
     * Returns null if the journal is empty.
     */
    private suspend fun isHostReachableByListingTransactions(): Boolean? {
        // Only the first journal transaction is used. Reachability means the listing response
        // reports success.
        return repository.getJournalTransactions().firstOrNull()?.let {
            Timber.tag("SaF").d("Checking host reachability by test listing of transactions")
            repository.listTransactions(it).isSuccessful
        } ?: run {
            Timber.tag("SaF").d("Journal is empty. No transaction to check host reachability")
            null
        }
    }

    private suspend fun isHostReachableByReversal(): Boolean? {
        return repository.getOnlineTransactions()
            .firstOrNull()?.let {
            Timber.tag("SaF").d("Checking host reachability be reversing first online transaction with orderCode %s", it.orderCode)
            // Any reversal result other than REVERSAL_FAILED counts as reachable.
            repository.reverseTransaction(it) != SafTransactionRepository.ReversalResult.REVERSAL_FAILED
        } ?: run {
            Timber.tag("SaF").d("No online transaction to be reverted")
            null
        }
    }
}

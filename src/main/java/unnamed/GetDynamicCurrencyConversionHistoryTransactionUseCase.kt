/*
 * Looks up a transaction by a possibly null id and maps it to a history transaction, giving null
 * when getOrNull yields null.
 */
package unnamed

class GetDynamicCurrencyConversionHistoryTransactionUseCase(
    private val repository: DccRepository,
) {

    suspend operator fun invoke(transactionId: String?): DccHistoryTransaction? {
        return repository.getTransaction(transactionId)
            .getOrNull()?.let {
                DccTransactionMapper.toHistoryTransaction(it)
            }
    }
}

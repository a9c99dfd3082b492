package unnamed

/** Looks a transaction up by its id or its reference. */
interface TransactionsRepo {
    fun fetchTransaction(transactionId: String?, transactionReference: String?): FiscalTransaction?
}

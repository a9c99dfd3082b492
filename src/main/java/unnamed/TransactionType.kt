package unnamed

/** The kind of a broker's transaction request. */
enum class TransactionType {
    UNREFERENCED_REFUND
}

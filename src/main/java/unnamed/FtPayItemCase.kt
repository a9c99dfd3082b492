package unnamed

/** The kind of a fiscal receipt's pay item: a card payment refers to the transaction that paid it, cash to none. */
enum class FtPayItemCase {
    CASH,
    CARD;

    fun isTransactionCase(): Boolean = this == CARD
}

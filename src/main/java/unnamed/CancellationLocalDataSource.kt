package unnamed

/** The pending cancellations kept on the terminal, one an order. */
interface CancellationLocalDataSource {
    fun getPendingCancellations(): List<PendingCancellation>

    fun clearPendingCancellations()

    /** Replaces the entry of the same order; adds it when there is none. */
    fun updatePendingCancellation(pendingCancellation: PendingCancellation)

    /** Keeps the entry, in place of one of the same order. */
    fun createPendingCancellation(pendingCancellation: PendingCancellation)

    /** The entry of the order; null when there is none. */
    fun findPendingCancellation(orderCode: Long): CancellationEntity?

    /** Deletes the order's entry: the entry deleted (null when none) and whether one was. */
    fun deletePendingCancellation(orderCode: Long): Pair<CancellationEntity?, Boolean>
}

package unnamed

/** The back end's state of an order's QR session ({"orderCode","status"}). */
data class ApmSessionStatus(
    val orderCode: String?,
    /** PENDING, PAID, EXPIRED or CANCELLED. */
    val status: String?,
) {
    /** Whether the customer can still pay the session, so it must be cancelled. */
    fun isPending(): Boolean = status == PENDING

    companion object {
        /** The state of a session that the customer can still pay. */
        const val PENDING = "PENDING"
    }
}

package unnamed

/** Keeps a new sale as a pending cancellation until the sale ends, so it can be settled if the app stops first. */
class CreatePendingCancellation(private val cancellationRepository: CancellationRepository) {

    operator fun invoke(request: Request) {
        cancellationRepository.createPendingCancellation(
            PendingCancellation(
                orderId = request.orderCode,
                amount = request.merchantUserId,
                tipAmount = request.tipAmount,
                correlationId = request.orderCreationCorrelationId,
                terminalId = request.terminalId,
                currencyCode = request.currencyCode,
                sourceCode = request.sourceCode,
                merchantId = request.merchantId,
                forCancellation = request.forCancellation,
            ),
        )
        // Settled later in the background too, should no sale come to settle it first.
        ax1.schedule(AppContainer.getInstance().getContext())
    }

    /** The new sale: its order, amounts and where it was made. */
    data class Request(
        val orderCode: Long,
        /** The correlation id of the order flow that created the order. */
        val orderCreationCorrelationId: String,
        /** The sale's total (minor units) as its session was created with. */
        val merchantUserId: Long,
        val terminalId: String?,
        val currencyCode: String?,
        /** Whether the sale is already given up, so its order must be cancelled. */
        val forCancellation: Boolean,
        val sourceCode: String,
        /** The ISV's merchant of the sale; null for the terminal's own merchant. */
        val merchantId: String?,
        /** The tip (minor units); null when there is none. */
        val tipAmount: Long?,
    )
}

package unnamed

/** The outcome of a step before a sale (such as settling the pending cancellations): done, or why not. */
sealed class StepResult {

    /** Whether the step failed, so the sale must not start. */
    fun isFailure(): Boolean = this !is Success

    /** The step is done. */
    object Success : StepResult()

    /** The back end could not be reached. */
    object ConnectionError : StepResult()

    /** A sale whose answer never reached the terminal was declined. */
    object NotDeliveredDeclined : StepResult()

    /** The back end refused the systemic reversal of a sale. */
    object RejectedSystemReversal : StepResult()

    /** The back end answered with an error. */
    data class Failure(val error: ApiError) : StepResult()

    override fun toString(): String = javaClass.simpleName
}

package unnamed

/** The result of switching an external protocol on or off: whether it was done, and the message saying so. */
data class ProtocolToggleResult(
    val isSuccess: Boolean,
    val message: String,
)

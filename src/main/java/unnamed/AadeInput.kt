package unnamed

/** An AADE request that carries one value. */
data class AadeInput(val value: String?)

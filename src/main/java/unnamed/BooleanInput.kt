package unnamed

/** A request that switches something on or off. */
data class BooleanInput(val flag: Boolean)

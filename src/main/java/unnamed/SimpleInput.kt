package unnamed

/** A request that carries one value (the abort: the session it aborts). */
data class SimpleInput(val value: String?) : BrokerInput

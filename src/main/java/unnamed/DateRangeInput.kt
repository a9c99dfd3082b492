package unnamed

/** A request for the transactions of a period: the provider, whether it asks for the P2P ones (null: a plain query), and the period. */
data class DateRangeInput(val flag: Boolean?, val providerInput: String?, val dateRange: DateRangeText)

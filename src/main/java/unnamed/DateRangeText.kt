package unnamed

/** A period as a request writes it: its first and last day (yyyy-MM-dd), either may be open. */
data class DateRangeText(val startText: String?, val endText: String?)

package unnamed

/** The MB WAY QR order of a card sale: the amount (whole units), the terminal's source id, the terminal's own order code and the currency. */
data class MbWayQrOrder(
    val amount: Long,
    val terminalId: Int,
    val orderCode: Long,
    val currencyCode: String?,
)

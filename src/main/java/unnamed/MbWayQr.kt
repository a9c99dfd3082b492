package unnamed

/** The back end's MB WAY QR of an order: the text the QR code holds and the order's code. */
data class MbWayQr(
    val qrContent: String,
    val orderCode: Long,
)

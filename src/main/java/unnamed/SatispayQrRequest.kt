package unnamed

/** The request for a Satispay QR session of an order; the batch goes only on the terminal's own path. */
data class SatispayQrRequest(
    val orderCode: String? = null,
    val batchId: String? = null,
)

package unnamed

/** The back end's MB WAY QR codes of the card sales. */
interface MbWayQrRepository {
    /** Creates the MB WAY QR of the order. */
    suspend fun createQr(order: MbWayQrOrder): Result<MbWayQr>
}

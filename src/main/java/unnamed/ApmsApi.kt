package unnamed

import retrofit2.http.Body
import retrofit2.http.POST

/** The back end's alternative payments for the terminal's own merchant: the QR sessions of an order. */
interface ApmsApi {
    /** Creates the IRIS QR session of the order; the answer holds the QR code as a base64 PNG. */
    @POST("api/apms/iris/sessions")
    suspend fun createIrisSession(@Body request: IrisSessionRequest): Result<IrisSessionResponse>

    /** Creates the Satispay QR session of the order; the answer holds the QR code's text. */
    @POST("api/apms/satispay/sessions")
    suspend fun createSatispayQrSession(@Body request: SatispayQrRequest): Result<SatispayQrResponse>
}

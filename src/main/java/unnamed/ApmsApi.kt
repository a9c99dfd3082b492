package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The back end's alternative payments for the terminal's own merchant: the QR sessions of an order. */
interface ApmsApi {
    /** Creates the IRIS QR session of the order; the answer holds the QR code as a base64 PNG. */
    @POST("api/apms/iris/sessions")
    suspend fun createIrisSession(@Body request: IrisSessionRequest): Result<IrisSessionResponse>

    /** The state of the order's QR session; 404 when the order has none. */
    @GET("api/apms/sessions/{orderCode}")
    suspend fun getSessionStatus(@Path("orderCode") orderCode: String): Result<ApmSessionStatus>

    /** Cancels the order's PENDING QR session; 409 when it is no longer pending, 404 when there is none. */
    @POST("api/apms/sessions/{orderCode}/cancel")
    suspend fun cancelSession(@Path("orderCode") orderCode: String): Result<ApmSessionStatus>

    /** Creates the Satispay QR session of the order; the answer holds the QR code's text. */
    @POST("api/apms/satispay/sessions")
    suspend fun createSatispayQrSession(@Body request: SatispayQrRequest): Result<SatispayQrResponse>

    /** Creates the MB WAY QR of a card sale's order; the answer holds the QR code's text and the order's code. */
    @POST("api/apms/mbway/qr")
    suspend fun createMbWayQr(@Body order: MbWayQrOrder): Result<MbWayQr>
}

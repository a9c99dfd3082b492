package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The back end's alternative payments for a merchant of an ISV: the QR sessions of the merchant's order. */
interface IsvApi {
    /** Creates the IRIS QR session of the merchant's order; the answer holds the QR code as a base64 PNG. */
    @POST("api/isv/merchants/{merchantId}/iris/sessions")
    suspend fun createIrisSession(
        @Path("merchantId") merchantId: String?,
        @Body request: IsvIrisSessionRequest,
    ): Result<IrisSessionResponse>

    /** Creates the Satispay QR session of the merchant's order; the answer holds the QR code's text. */
    @POST("api/isv/merchants/{merchantId}/satispay/sessions")
    suspend fun createSatispayQrSession(
        @Path("merchantId") merchantId: String?,
        @Body request: SatispayQrRequest,
    ): Result<SatispayQrResponse>
}

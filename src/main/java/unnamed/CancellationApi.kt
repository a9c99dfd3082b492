package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The back end's reversal of a sale's transaction. */
interface CancellationApi {
    /** Voids the completed sale's transaction; the body holds the reversal's details. */
    @POST("api/transactions/{transactionId}/void")
    suspend fun voidTransaction(
        @Path("transactionId") transactionId: String,
        @Body details: Map<String, @JvmSuppressWildcards Any>,
    ): Result<TransactionResponse2>
}

package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The back end's reversal of a sale's transaction. */
interface CancellationApi {
    /** A page of the back end's transactions: those of the order, approved. */
    class TransactionsPage(val transactions: List<TransactionsResponse.Item>?)

    /** The order's approved transactions (GET api/transactions). */
    @GET("api/transactions")
    suspend fun orderTransactions(
        @Query("orderCode") orderCode: Long,
        @Query("status") status: String = "approved",
    ): Result<TransactionsPage>

    /** Voids the completed sale's transaction; the body holds the reversal's details. */
    @POST("api/transactions/{transactionId}/void")
    suspend fun voidTransaction(
        @Path("transactionId") transactionId: String,
        @Body details: Map<String, @JvmSuppressWildcards Any>,
    ): Result<TransactionResponse2>
}

package unnamed

import retrofit2.http.Body
import retrofit2.http.POST

/** The back end's send-money refunds to a card: each answers the refund's transaction. */
interface SendMoneyApi {
    @POST("api/sendmoney/rebate")
    fun rebate(@Body request: SendMoneyRequest): HttpCall<TransactionResponse2>

    @POST("api/sendmoney/fastrefund")
    fun fastRefund(@Body request: SendMoneyRequest): HttpCall<TransactionResponse2>

    @POST("api/refunds")
    fun refundUnreferenced(@Body request: SendMoneyRequest): HttpCall<TransactionResponse2>
}

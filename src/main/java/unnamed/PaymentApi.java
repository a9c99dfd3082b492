package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The backend's HTTP service as PaymentApiClient calls it: one method per endpoint, each taking
 * the headers the client builds and returning the call to enqueue. PaymentApiClient builds the
 * service from this interface for a base URL; the endpoints' paths and HTTP methods come with
 * the jobs that call them (the card sale's are annotated).
 */
public interface PaymentApi {
    Call<AccountInfoResponse> getAccountInfo(Map<String, String> headers);

    Call<FormResponse> postFormData(Map<String, String> headers, Map<String, String> fields);

    Call<PayloadResponse> postPayloadWithToken(Map<String, String> headers, String sessionId, Map<String, Object> body);

    Call<PayloadResponse> postPayload(Map<String, String> headers, Map<String, Object> body);

    Call<ListResponse> listItemsCall(Map<String, String> headers);

    Call<SummaryResponse> fetchSummaryCall(Map<String, String> headers);

    Call<RecordResponse> submitRecordWithToken(Map<String, String> headers, String sessionId, Map<String, Object> body);

    Call<RecordResponse> submitRecord(Map<String, String> headers, Map<String, Object> body);

    Call<QueryResponse> queryByString(Map<String, String> headers, Map<String, Object> body);

    /** A page of the transactions between two instants (ISO-8601; null for no bound) of a status (null for all). */
    @GET("api/transactions")
    Call<PaymentDetailsResponse> submitPaymentDetails(@HeaderMap Map<String, String> headers, @Query("from") String startDate,
            @Query("to") String endDate, @Query("status") String status, @Query("pageSize") int pageSize);

    /** The same transactions as a spreadsheet file. */
    @GET("api/transactions/export")
    Call<ResponseBody> downloadPaymentFileCall(@HeaderMap Map<String, String> headers, @Query("from") String startDate,
            @Query("to") String endDate, @Query("status") String status, @Query("pageSize") int pageSize,
            @Query("page") int pageNumber);

    /** One transaction as the back end keeps it. */
    @GET("api/transactions/{id}")
    Call<TransactionsResponse.Item> fetchTransactionCall(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /** The terminal's open batch. */
    @GET("api/batches/current")
    Call<com.google.gson.JsonObject> fetchCurrentBatchCall(@HeaderMap Map<String, String> headers, @Query("terminalId") String terminalId);

    /** Closes the terminal's open batch (the next one opens); the answer is the closed batch. */
    @POST("api/batches/current/close")
    Call<com.google.gson.JsonObject> closeBatchCall(@HeaderMap Map<String, String> headers, @Query("terminalId") String terminalId);

    /** Voids a completed sale's transaction; the answer is the void's order and transaction. */
    @POST("api/transactions/{id}/void")
    Call<com.google.gson.JsonObject> voidTransactionCall(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /** Captures a pre-authorisation for the body's "amount" (minor units); the answer is the capture's order and transaction. */
    @POST("api/transactions/{id}/capture")
    Call<com.google.gson.JsonObject> captureTransactionCall(@HeaderMap Map<String, String> headers, @Path("id") String id,
            @Body Map<String, Object> body);

    /** Refunds the body's "amount" (minor units) of a completed transaction to the card read ("emv"); the answer is the refund's order and transaction. */
    @POST("api/transactions/{id}/refund")
    Call<com.google.gson.JsonObject> refundTransactionCall(@HeaderMap Map<String, String> headers, @Path("id") String id,
            @Body Map<String, Object> body);

    /** Refunds the body's "amount" (minor units) to the card read ("emv") with no sale to refer to; the answer is the refund's order and transaction. */
    @POST("api/refunds")
    Call<com.google.gson.JsonObject> refundUnreferencedCall(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /** The state of an order's QR session ("status": PENDING, PAID, EXPIRED, CANCELLED). */
    @GET("api/apms/sessions/{orderCode}")
    Call<com.google.gson.JsonObject> apmSessionCall(@HeaderMap Map<String, String> headers, @Path("orderCode") String orderCode);

    /** Pays an order with the customer's BLIK code (body "orderCode", "code"); the answer names the authorisation. */
    @POST("api/apms/blik/payments")
    Call<com.google.gson.JsonObject> blikPaymentCall(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /** Asks the customer's MB WAY app (body "orderCode", "phoneNumber") to pay an order: its session waits for the customer. */
    @POST("api/apms/mbway/payments")
    Call<com.google.gson.JsonObject> mbWayPaymentCall(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /** A page (from 1) of the transactions, newest first, pageSize a page. */
    @GET("api/transactions")
    Call<TransactionHistory.Page> transactionsPageCall(@HeaderMap Map<String, String> headers, @Query("pageSize") int pageSize,
            @Query("page") int page);

    /** The transactions between two instants (null for no bound), as a search finds them. */
    @GET("api/transactions")
    Call<TransactionsResponse> searchTransactionsCall(@HeaderMap Map<String, String> headers, @Query("from") String from,
            @Query("to") String to, @Query("pageSize") int pageSize);

    /** Cancels an order's pending QR session. */
    @POST("api/apms/sessions/{orderCode}/cancel")
    Call<com.google.gson.JsonObject> cancelApmSessionCall(@HeaderMap Map<String, String> headers, @Path("orderCode") String orderCode);

    /** The most that can still be refunded of a transaction ("maxAmount", "currencyCode"). */
    @GET("api/transactions/{id}/refundable")
    Call<com.google.gson.JsonObject> refundableAmountCall(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /** The currency conversion a transaction paid with. */
    @GET("api/dcc/transactions/{id}")
    Call<DccTransaction> fetchDccTransactionCall(@HeaderMap Map<String, String> headers, @Path("id") String id);

    Call<TerminalAuthResponse> getWithAuthHeader(Map<String, String> headers);

    Call<OrderInfo> chargeOrderWithToken(Map<String, String> headers, String sessionId, Map<String, Object> body);

    /** Creates a payment order for an amount. */
    @POST("api/orders")
    Call<OrderInfo> chargeOrderPlain(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    Call<RefundHttpResponse> preauthKlarnaPayment(Map<String, String> headers, String transactionId);

    Call<RefundHttpResponse> preauthPayment(Map<String, String> headers, String transactionId);

    Call<PaymentRequestResponse> submitPaymentRequest(Map<String, String> headers, int typeId, String filterValue, String filterName);

    Call<ResponseBody> downloadPaymentReportCall(Map<String, String> headers, int typeId, String filterValue, String filterName);

    Call<TerminalResponse> fetchWithTokenResultCall(Map<String, String> headers, String tokenType, String accessToken);

    Call<AuthResponse> fetchWithTokenCall(Map<String, String> headers, String correlationId);

    Call<RecordCreateResponse> createRecordCall(Map<String, String> headers, String record, RequestSigner signer);

    Call<PaymentResultResponse> fetchDetailsCall(Map<String, String> headers, Map<String, Object> body);

    /** Authorises a card transaction for the order. */
    @POST("api/orders/{orderCode}/transactions")
    Call<TransactionOptions> sendChannelCall(@HeaderMap Map<String, String> headers, @Path("orderCode") String orderCode,
            @Body Map<String, Object> body);

    /** The surcharge of a card's payment at a merchant. */
    @POST("api/surcharges")
    Call<SurchargeInfo> fetchSurchargeCall(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /** The most installments the card may pay in. */
    @POST("api/cards/check")
    Call<InstallmentsHelper.InstallmentsInfo> checkCardCall(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /** The back end's currency conversion offer for a card of another currency: none (204) else its currency, rate and amount. */
    @POST("api/dcc/offers")
    Call<com.google.gson.JsonObject> fetchDccOfferCall(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /** The card's standing in the merchant's loyalty program. */
    @POST("api/loyalty/check")
    Call<LoyaltyData> checkLoyaltyCall(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

    /** The sales report of the terminal between two instants (ISO-8601). */
    @GET("api/reports/summary")
    Call<TransactionSummary> fetchReportSummaryCall(@HeaderMap Map<String, String> headers, @Query("terminalId") String terminalId,
            @Query("from") String from, @Query("to") String to);

    /** Tells the card's final decision on the order's authorised transaction. */
    @POST("api/orders/{orderCode}/advice")
    Call<ResponseBody> sendAdviceCall(@HeaderMap Map<String, String> headers, @Path("orderCode") String orderCode,
            @Body AdviceRequest advice);

    Call<FetchByIdResponse> fetchByIdCall(Map<String, String> headers, String id);

    Call<PostIndexedResponse> postIndexedCall(Map<String, String> headers, PostIndexedRequest request);

    Call<String> sendWithAuthList(Map<String, String> headers, List<ListItem> items, String correlationId);

    Call<ProfileResponse> fetchProfileCall(Map<String, String> headers, ObjectFactory.Placeholder profile);

    Call<DeviceInfoResponse> submitDeviceInfoCall(Map<String, String> headers, Map<String, Object> body);

    Call<EntityResponse> fetchEntityCall(Map<String, String> headers, Map<String, Object> body);

    Call<EntityResponse> fetchWithRequestCall(Map<String, String> headers, Map<String, Object> body);

    /** Client-credentials token; basicAuth is the whole Authorization value. */
    Call<TokenResponse> fetchAuthTokenCall(String basicAuth, Map<String, String> params);

    Call<ClientCredentialsResponse> fetchClientCredentialsCall(Map<String, String> params, Map<String, String> headers);

    Call<PasswordTokenResponse> fetchPasswordTokenCall(String basicAuth, Map<String, String> params);

    Call<DeviceTokenResponse> fetchDeviceTokenCall(String basicAuth, Map<String, String> params);

    Call<ResponseBody> downloadReportCall(String reportId, Map<String, String> headers);

    /** The newest firmware the back end keeps for a reader's model above its version. */
    @GET("api/firmware/latest")
    Call<TerminalConfig.Firmware.Release> latestFirmwareCall(@HeaderMap Map<String, String> headers, @Query("model") String model,
            @Query("version") String version);

    /** Sends the terminal's logged events ({"terminalId","events"}); the answer tells how many the back end kept. */
    @POST("api/events")
    Call<com.google.gson.JsonObject> sendEventsCall(@HeaderMap Map<String, String> headers, @Body okhttp3.RequestBody events);

    /** Sends the terminal's log lines ({"terminalId","logs"}); the answer tells how many the back end kept. */
    @POST("api/logs")
    Call<com.google.gson.JsonObject> sendLogsCall(@HeaderMap Map<String, String> headers, @Body okhttp3.RequestBody logs);

    /** A file at that address (relative to the back end's base URL), as it comes. */
    @retrofit2.http.Streaming
    @GET
    Call<ResponseBody> downloadFileCall(@retrofit2.http.Url String url, @HeaderMap Map<String, String> headers);
}

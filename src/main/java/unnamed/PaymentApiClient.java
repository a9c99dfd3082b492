/*
 * Builds Retrofit calls to several back-end services and either enqueues them or executes them on
 * the calling thread. Enqueued calls hand each answer to a callback together with a response
 * object stamped with the request and the send time; executed calls return the body or the raw
 * response. Most request methods first store a base URL in the instance field baseUrl and then ask
 * one of three accessors for a PaymentApi, and each accessor builds at most one service per URL in
 * its static map, so all instances share those services. Headers come from one of three builders:
 * the stored token and person id, a caller-given Authorization value, or signed merchant
 * credentials. Token-first flows fetch a client-credentials token and continue in a lambda, and
 * downloads pass through enqueueDownload, DownloadCallback and writeBodyToFile.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Call;
import retrofit2.Retrofit;

public class PaymentApiClient {
    /**
     * Read by getDefaultApi, getClientApi and getHttpApi at the moment they are called, so each
     * request method stores its base URL first; the value left by the last setBaseUrl on this
     * instance is the one used.
     */
    public String baseUrl = AuthProvider.DEFAULT_BASE_URL;
    /**
     * Null until getAuthSession first fetches it from the container.
     */
    public AuthSession authSession;

    /**
     * Holds services built with the network's default HTTP client and only a Gson converter, one
     * per base URL.
     */
    public static Map<String, PaymentApi> apiByUrl = new ConcurrentHashMap<>();
    /**
     * Keyed by URL alone: the OkHttpClient passed on the first call for a URL is the one kept, and
     * later calls with another client get that cached service.
     */
    public static Map<String, PaymentApi> apiByUrlAndClient = new ConcurrentHashMap<>();
    /**
     * Follows the same rule as apiByUrlAndClient; getHttpApi fills it with the secondary HTTP
     * client.
     */
    public static Map<String, PaymentApi> apiByUrlAndOtherClient = new ConcurrentHashMap<>();

    /**
     * Built once, on first use in getSharedApi, against a fixed base URL that baseUrl never
     * changes.
     */
    public static PaymentApi sharedApi;

    /**
     * Services made here have no container converter, so every body type goes through Gson.
     */
    public static PaymentApi getApiForUrl(String url) {
        // computeIfAbsent on a ConcurrentHashMap builds the service atomically the first time a
        // URL is seen and returns the stored one afterwards.
        return apiByUrl.computeIfAbsent(url, base ->
            new Retrofit.Builder()
                .baseUrl(base)
                .client(AppComponent.getContainer().getNetwork().getHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new JsonMapperBuilder().configure().create()))
                .build()
                .create(PaymentApi.class)
        );
    }

    public static PaymentApi getApiForUrlWithClient(String url, OkHttpClient client) {
        // Retrofit asks converter factories in the order they were added, so the container's
        // factory gets the first chance at each type and Gson takes the rest.
        return apiByUrlAndClient.computeIfAbsent(url, base ->
            new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addConverterFactory(AppComponent.getContainer().getConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(new JsonMapperBuilder().configure().create()))
                .build()
                .create(PaymentApi.class)
        );
    }

    /**
     * Works like getApiForUrlWithClient but caches in its own map, so one URL can have a separate
     * service in each map.
     */
    public static PaymentApi getApiForUrlWithOtherClient(String url, OkHttpClient client) {
        return apiByUrlAndOtherClient.computeIfAbsent(url, base ->
            new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addConverterFactory(AppComponent.getContainer().getConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(new JsonMapperBuilder().configure().create()))
                .build()
                .create(PaymentApi.class)
        );
    }

    /**
     * Sends the given bearer token to the account-info endpoint on the main API base URL.
     */
    public void fetchAccountInfo(String correlationId, String accessToken, AccountInfoCallback callback) {
        setBaseUrl(AuthProvider.API_BASE_URL);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Content-Type", "application/json");
        headers.put("X-Viva-CorrelationId", correlationId);
        Call<AccountInfoResponse> call = getDefaultApi().getAccountInfo(headers);
        // The response object is built from the outgoing request and the current time in
        // milliseconds before enqueue, and CallbackAdapter receives it with the caller's callback;
        // the other enqueuing methods follow the same pattern.
        AccountInfoResponse response = new AccountInfoResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Posts form-encoded data to the auth base URL with only the content-type and correlation
     * headers and no Authorization.
     */
    public void postForm(FormRequest request, String correlationId, FormCallback callback) {
        setBaseUrl(AuthProvider.AUTH_BASE_URL);
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("X-Viva-CorrelationId", correlationId);
        Call<FormResponse> call = getDefaultApi().postFormData(headers, request.toBody());
        FormResponse response = new FormResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Fetches the session from the container on first use and keeps it for this instance.
     */
    public final AuthSession getAuthSession() {
        if (this.authSession == null) {
            this.authSession = AppComponent.getContainer().getInstance(AuthSession.class);
        }
        return this.authSession;
    }

    /**
     * Sends the payload, stamped with BatchManager's current time rather than the system clock, to
     * the main API base URL, choosing the path by whether the session holds a token.
     */
    public void postPayload(String payload, PayloadCallback callback) {
        setBaseUrl(AuthProvider.API_BASE_URL);
        PayloadRequest request = new PayloadRequest();
        request.payload = payload;
        request.timestamp = BatchManager.getCurrentTime();
        Call<PayloadResponse> call;
        // With a session token, the payload goes through the default-client service with the
        // session's header and id; otherwise it goes through the secondary-client service with the
        // stored token headers.
        if (this.getAuthSession().hasToken()) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", getAuthSession().getAuthHeader());
            headers.put("Content-Type", "application/json");
            call = getDefaultApi().postPayloadWithToken(headers, this.getAuthSession().getSessionId(), request.toBody());
        } else {
            Map<String, String> headers = this.buildDefaultHeaders();
            call = getHttpApi().postPayload(headers, request.toBody());
        }
        PayloadResponse response = new PayloadResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Fetches a client-credentials token first, which moves baseUrl to the auth base URL, and
     * continues in fetchWithToken once the token answer arrives.
     */
    public void withTokenThen(String correlationId, AuthCallback callback) {
        this.fetchAuthToken(result -> fetchWithToken(correlationId, callback, result));
    }

    /**
     * Builds the shared service on first use while holding this instance's lock, and returns the
     * same static service afterwards.
     */
    public final PaymentApi getSharedApi() {
        synchronized (this) {
            if (sharedApi == null) {
                sharedApi = new Retrofit.Builder()
                    .baseUrl(AuthProvider.SHARED_BASE_URL)
                    .client(AppComponent.getContainer().getNetwork().getSharedClient())
                    .addConverterFactory(AppComponent.getContainer().getConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(new JsonMapperBuilder().configure().create()))
                    .build()
                    .create(PaymentApi.class);
            }
            return sharedApi;
        }
    }

    /**
     * Unlike the other enqueuing methods, it hands its answer to ListCallbackAdapter.
     */
    public void listItems(ListCallback callback) {
        setBaseUrl(AuthProvider.API_BASE_URL);
        Map<String, String> headers = this.buildDefaultHeaders();
        Call<ListResponse> call = getHttpApi().listItemsCall(headers);
        ListResponse response = new ListResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new ListCallbackAdapter<>(callback, response));
    }

    /**
     * Uses the alternate API base URL with the stored token headers.
     */
    public void fetchSummary(SummaryCallback callback) {
        setBaseUrl(AuthProvider.API_BASE_URL_ALT);
        Map<String, String> headers = this.buildDefaultHeaders();
        Call<SummaryResponse> call = getHttpApi().fetchSummaryCall(headers);
        SummaryResponse response = new SummaryResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Chooses between the session-token path and the stored-token path as postPayload does.
     */
    public void submitRecord(String record, RecordCallback callback) {
        setBaseUrl(AuthProvider.API_BASE_URL);
        RecordRequest request = new RecordRequest();
        request.record = record;
        Call<RecordResponse> call;
        if (this.getAuthSession().hasToken()) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", getAuthSession().getAuthHeader());
            headers.put("Content-Type", "application/json");
            call = getDefaultApi().submitRecordWithToken(headers, this.getAuthSession().getSessionId(), request.toBody());
        } else {
            Map<String, String> headers = this.buildDefaultHeaders();
            call = getHttpApi().submitRecord(headers, request.toBody());
        }
        RecordResponse response = new RecordResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Wraps the query string in a QueryRequest body sent with the stored token headers.
     */
    public void queryByString(String query, QueryCallback callback) {
        setBaseUrl(AuthProvider.API_BASE_URL);
        Map<String, String> headers = this.buildDefaultHeaders();
        QueryRequest request = new QueryRequest();
        request.query = query;
        Call<QueryResponse> call = getHttpApi().queryByString(headers, request.toBody());
        QueryResponse response = new QueryResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    public void submitPaymentDetails(PaymentDetailsCallback callback, TransactionQuery query, String correlationId) {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        Map<String, String> headers = this.buildDefaultHeaders();
        // The correlation header goes into the map from buildDefaultHeaders, so the request
        // carries both the token headers and this id.
        headers.put("X-Viva-CorrelationId", correlationId);
        // The query's fields go positionally as start date, end date, status and page size.
        Call<PaymentDetailsResponse> call = getHttpApi().submitPaymentDetails(
                headers, query.getStartDate(), query.getEndDate(), query.getStatus(), query.getPageSize());
        PaymentDetailsResponse response = new PaymentDetailsResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    public void downloadPaymentFile(TransactionQuery query, String correlationId, File file, DownloadListener listener) {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        Map<String, String> headers = this.buildDefaultHeaders();
        headers.put("X-Viva-CorrelationId", correlationId);
        Call<ResponseBody> call = getHttpApi().downloadPaymentFileCall(headers,
                query.getStartDate(), query.getEndDate(), query.getStatus(),
                query.getPageSize(), query.getPageNumber());
        // Passing false lets writeBodyToFile save through MediaStore on Android 10 and later.
        enqueueDownload(false, file, listener, call);
    }

    public final void getWithAuthHeader(Callback<TerminalAuthResponse> callback, String tokenType, String accessToken) {
        setBaseUrl(AuthProvider.API_BASE_URL_ALT);
        Map<String, String> headers = new HashMap<>();
        // Joins the two parts with one space; for example, Bearer and abc give Bearer abc.
        headers.put("Authorization", tokenType + " " + accessToken);
        headers.put("Content-Type", "application/json");
        Call<TerminalAuthResponse> call = getDefaultApi().getWithAuthHeader(headers);
        TerminalAuthResponse response = new TerminalAuthResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Fetches a client-credentials token and continues in fetchWithTokenCallback with its answer.
     */
    public void requestWithToken(TerminalCallback callback, AuthToken2 token) {
        this.fetchAuthToken(result -> fetchWithTokenCallback(callback, result));
    }

    public void chargeOrder(ChargeRequest request, String correlationId, ChargeCallback callback) {
        Call<OrderInfo> call;
        CreateOrderHttpResponse response;
        // The branch picks both the call and the body recorded in the response, so the JSON kept
        // matches what was sent.
        if (this.getAuthSession().hasToken()) {
            call = buildChargeCall(request, correlationId);
            // toBody is serialized after buildChargeCall has filled in the merchant, terminal and
            // account ids, so the recorded JSON includes them.
            response = new CreateOrderHttpResponse(call.request(), System.currentTimeMillis(), new JsonMapper().toJson(request.toBody()));
        } else {
            call = buildPlainChargeCall(request, correlationId);
            response = new CreateOrderHttpResponse(call.request(), System.currentTimeMillis(), new JsonMapper().toJson(request.toPlainBody()));
        }
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Fills in the request before building the call, which changes the caller's object: the
     * merchant id only when it is absent, the terminal id every time, and the account id only for
     * a custom session.
     */
    public final Call<OrderInfo> buildChargeCall(ChargeRequest request, String correlationId) {
        setBaseUrl(AuthProvider.API_BASE_URL);
        // A ready session supplies the ids from its session info; otherwise they come from the app
        // config defaults.
        if (this.getAuthSession().isSessionReady()) {
            if (!request.hasMerchantId()) {
                request.setMerchantId(getAuthSession().getSessionInfo().getMerchantId());
            }
            request.setTerminalId(getAuthSession().getSessionInfo().getTerminalId());
            if (getAuthSession().isCustomSession()) {
                request.setAccountId(getAuthSession().getSessionInfo().getCustomer().getId());
            }
        } else {
            if (!request.hasMerchantId()) {
                request.setMerchantId(AppContainer.getInstance().getConfig().getDefaultMerchantId());
            }
            request.setTerminalId(AppContainer.getInstance().getConfig().getDefaultTerminalId());
            if (this.getAuthSession().isCustomSession()) {
                request.setAccountId(AppContainer.getInstance().getConfig().getDefaultAccountId());
            }
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", getAuthSession().getAuthHeader());
        headers.put("Content-Type", "application/json");
        headers.put("X-Viva-CorrelationId", correlationId);
        // The session id goes to the service alongside the body, with the session's Authorization
        // value.
        return getDefaultApi().chargeOrderWithToken(headers, getAuthSession().getSessionId(), request.toBody());
    }

    /**
     * Sends the plain body with the stored token headers to the base URL from settings, and leaves
     * the request unchanged.
     */
    public final Call<OrderInfo> buildPlainChargeCall(ChargeRequest request, String correlationId) {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        Map<String, String> headers = this.buildDefaultHeaders();
        headers.put("X-Viva-CorrelationId", correlationId);
        return getHttpApi().chargeOrderPlain(headers, request.toPlainBody());
    }

    public void submitPreauth(PreauthCallback callback, String transactionId, String correlationId, int transactionTypeId) {
        setBaseUrl(AuthProvider.API_BASE_URL_ALT);
        Map<String, String> headers = this.buildDefaultHeaders();
        headers.put("X-Viva-CorrelationId", correlationId);
        Call<RefundHttpResponse> call;
        // Either of the two type codes tested here picks the first endpoint, and every other code
        // goes to preauthPayment.
        if (transactionTypeId == TransactionModels.TransactionTypeId.PREAUTH.code || transactionTypeId == TransactionModels.TransactionTypeId.KLARNA_PREAUTH.code) {
            call = getHttpApi().preauthKlarnaPayment(headers, transactionId);
        } else {
            call = getHttpApi().preauthPayment(headers, transactionId);
        }
        RefundHttpResponse response = new RefundHttpResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    public void submitPaymentRequest(PaymentRequestCallback callback, TypeFilter filter, String correlationId) {
        setBaseUrl(AuthProvider.API_BASE_URL_ALT);
        Map<String, String> headers = this.buildDefaultHeaders();
        headers.put("X-Viva-CorrelationId", correlationId);
        // The filter's type id, value and name go in that order.
        Call<PaymentRequestResponse> call = getHttpApi().submitPaymentRequest(
                headers, filter.getTypeId(), filter.getFilterValue(), filter.getFilterName());
        PaymentRequestResponse response = new PaymentRequestResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    public void downloadPaymentReport(TypeFilter filter, String correlationId, File file, DownloadListener listener) {
        setBaseUrl(AuthProvider.API_BASE_URL_ALT);
        Map<String, String> headers = this.buildDefaultHeaders();
        headers.put("X-Viva-CorrelationId", correlationId);
        Call<ResponseBody> call = getHttpApi().downloadPaymentReportCall(
                headers, filter.getTypeId(), filter.getFilterValue(), filter.getFilterName());
        // Passing false lets the report be saved through MediaStore on Android 10 and later.
        enqueueDownload(false, file, listener, call);
    }

    /**
     * Continues getWithToken once the token answer arrives.
     */
    public final void fetchWithTokenResult(String tokenType, String accessToken, Callback callback, TokenResponse tokenResult) {
        PaymentTerminal terminal = new TerminalResponse(null, System.currentTimeMillis());
        // When isError() is true, the token answer's auth data authorises a request carrying
        // tokenType and accessToken, answered later. Otherwise no request is sent, and the
        // terminal is filled from the token answer and returned at once.
        if (tokenResult.isError()) {
            setBaseUrl(AuthProvider.API_BASE_URL);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tokenResult.getAuthData()
                    .getTokenType() + " " + tokenResult.getAuthData().getAccessToken());
            headers.put("Content-Type", "application/json");
            Call<TerminalResponse> call = getClientApi().fetchWithTokenResultCall(headers, tokenType, accessToken);
            terminal.setRequestTime(call.request());
            call.enqueue(new CallbackAdapter<>(callback, terminal));
        } else {
            terminal.setTerminalId(tokenResult.getTerminalId());
            terminal.setMerchantId(tokenResult.getMerchantId());
            terminal.setCurrency(tokenResult.getCurrency());
            terminal.setSerialNumber(tokenResult.getSerialNumber());
            terminal.setStatus(tokenResult.getStatus());
            terminal.setMessage(tokenResult.getMessage());
            terminal.setRequestTime(tokenResult.getTimestamp());
            // Called synchronously, on the thread that delivered the token answer.
            callback.onResult(terminal);
        }
    }

    /**
     * Continues withTokenThen once the token answer arrives.
     */
    public final void fetchWithToken(String correlationId, AuthCallback callback, TokenResponse tokenResult) {
        AuthResponse response = new AuthResponse(null, System.currentTimeMillis());
        // On isError(), the token answer's auth data authorises the request on the alternate base
        // URL; otherwise the callback gets the empty response stamped above, and no request is
        // sent.
        if (tokenResult.isError()) {
            setBaseUrl(AuthProvider.API_BASE_URL_ALT);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", tokenResult.getAuthData()
                    .getTokenType() + " " + tokenResult.getAuthData().getAccessToken());
            headers.put("Content-Type", "application/json");
            Call<AuthResponse> call = getDefaultApi().fetchWithTokenCall(headers, correlationId);
            // A second response object is built here because the first one was created with no
            // request.
            AuthResponse result = new AuthResponse(call.request(), System.currentTimeMillis());
            call.enqueue(new CallbackAdapter<>(callback, result));
        } else {
            callback.onResult(response);
        }
    }

    /**
     * Continues requestWithToken. On isError(), the request goes through getWithAuthHeader, which
     * sets its own base URL; otherwise the terminal is filled from the token answer and handed
     * back at once.
     */
    public final void fetchWithTokenCallback(TerminalCallback callback, TokenResponse tokenResult) {
        PaymentTerminal<TerminalAuthData> terminal = new TerminalAuthResponse(null, System.currentTimeMillis());
        if (tokenResult.isError()) {
            this.getWithAuthHeader(callback, tokenResult.getAuthData().getTokenType(), tokenResult.getAuthData().getAccessToken());
        } else {
            terminal.setTerminalId(tokenResult.getTerminalId());
            terminal.setMerchantId(tokenResult.getMerchantId());
            terminal.setCurrency(tokenResult.getCurrency());
            terminal.setSerialNumber(tokenResult.getSerialNumber());
            terminal.setStatus(tokenResult.getStatus());
            terminal.setMessage(tokenResult.getMessage());
            terminal.setRequestTime(tokenResult.getTimestamp());
            callback.onResult(terminal);
        }
    }

    public void createRecord(RecordCreateCallback callback, String record, String correlationId, String authHeader) {
        // Logs the base URL left by the previous request, before it is replaced.
        Logger2.debug(this.baseUrl);
        setBaseUrl(AuthProvider.DEFAULT_BASE_URL);
        // The caller supplies the whole Authorization value.
        Map<String, String> headers = this.buildAuthHeaders(authHeader);
        headers.put("X-Viva-CorrelationId", correlationId);
        // A new signer is created for each call and passed to the service.
        RequestSigner signer = RequestSigner.create();
        Call<RecordCreateResponse> call = getDefaultApi().createRecordCall(headers, record, signer);
        RecordCreateResponse response = new RecordCreateResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Sends the request body with the stored token headers and correlation id to the alternate
     * base URL.
     */
    public void fetchDetails(PaymentResultCallback callback, PaymentDataRequest request, String correlationId) {
        setBaseUrl(AuthProvider.API_BASE_URL_ALT);
        Map<String, String> headers = this.buildDefaultHeaders();
        headers.put("X-Viva-CorrelationId", correlationId);
        Call<PaymentResultResponse> call = getHttpApi().fetchDetailsCall(headers, request.toBody());
        PaymentResultResponse response = new PaymentResultResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    public void sendWithChannel(ChannelRequest request, String correlationId, String orderCode, ChannelCallback callback) {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        Map<String, String> headers = this.buildDefaultHeaders();
        headers.put("X-Viva-CorrelationId", correlationId);
        // The channel header is added only when the request has a channel.
        if (request.hasChannel()) {
            headers.put("ChannelId", AuthProvider.CHANNEL_ID);
        }
        Call<TransactionOptions> call = getHttpApi().sendChannelCall(headers, orderCode, request.toBody());
        // The response also keeps the JSON of the body that was sent.
        TransactionOptions result = new TransactionOptions(call.request(), System.currentTimeMillis(), new JsonMapper().toJson(request.toBody()));
        call.enqueue(new CallbackAdapter<>(callback, result));
    }

    /**
     * The surcharge of the card's payment of the amount (minor units) at the merchant, as the back
     * end answers it (null for a refusal); throws when no answer comes.
     */
    public SurchargeInfo fetchSurcharge(String pan, long amount, String merchantId) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        Map<String, Object> body = new HashMap<>();
        body.put("pan", pan);
        body.put("amount", amount);
        body.put("merchantId", merchantId);
        // execute() blocks the calling thread until the answer comes, so callers run these
        // synchronous methods off the main thread, where Android by default throws
        // NetworkOnMainThreadException.
        return getHttpApi().fetchSurchargeCall(this.buildDefaultHeaders(), body).execute().body();
    }

    /**
     * The terminal's sales report between the two times, as the back end answers it (null for a
     * refusal); throws when no answer comes.
     */
    public TransactionSummary fetchReportSummary(String terminalId, java.util.Date from, java.util.Date to) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        // Both dates go as UTC ISO-8601 instants ending in Z, as Instant.toString writes them.
        return getHttpApi().fetchReportSummaryCall(this.buildDefaultHeaders(), terminalId, from.toInstant().toString(),
            to.toInstant().toString()).execute().body();
    }

    /**
     * The terminal's open batch, or the batch closed when close is true (the next one opens), as a
     * range titled with the batch's name and subtitled with its id, open-ended while the batch is
     * open; null for a refusal; throws when no answer comes.
     */
    public DateRange fetchBatch(String terminalId, boolean close) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        // close selects closeBatchCall, otherwise fetchCurrentBatchCall; both take the same
        // headers and terminal id.
        com.google.gson.JsonObject batch = (close ? getHttpApi().closeBatchCall(this.buildDefaultHeaders(), terminalId)
            : getHttpApi().fetchCurrentBatchCall(this.buildDefaultHeaders(), terminalId)).execute().body();
        if (batch == null) {
            return null;
        }
        // A batch is open when the closed key is missing or JSON null; for example, an answer with
        // closed set to null gives open true and the current time as the range end.
        boolean open = !batch.has("closed") || batch.get("closed").isJsonNull();
        // name, batchId and opened must be present, since get returns null for a missing key and
        // the read then throws; opened and closed must be ISO-8601 instants, or Instant.parse
        // throws.
        return new DateRange(terminalId, batch.get("name").getAsString(), batch.get("batchId").getAsString(),
            java.util.Date.from(java.time.Instant.parse(batch.get("opened").getAsString())),
            open ? new java.util.Date() : java.util.Date.from(java.time.Instant.parse(batch.get("closed").getAsString())), open);
    }

    /**
     * Voids the transaction: the back end's answer (the void's order and transaction, or a
     * refusal with its error body); throws when no answer comes.
     */
    public retrofit2.Response<com.google.gson.JsonObject> voidTransaction(String transactionId) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        // The whole response is returned so callers can read a refusal's status and error body.
        return getHttpApi().voidTransactionCall(this.buildDefaultHeaders(), transactionId).execute();
    }

    /**
     * Captures the pre-authorisation for the amount (minor units): the back end's answer (the
     * capture's order and transaction, or a refusal with its error body); throws when no answer comes.
     */
    public retrofit2.Response<com.google.gson.JsonObject> captureTransaction(String transactionId, long amount) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        Map<String, Object> body = new HashMap<>();
        // Only the amount goes in the body; the transaction id travels as its own argument.
        body.put("amount", amount);
        return getHttpApi().captureTransactionCall(this.buildDefaultHeaders(), transactionId, body).execute();
    }

    /**
     * Refunds the amount (minor units) of the transaction to the card whose EMV data is given: the
     * back end's answer (the refund's order and transaction, or a refusal with its error body);
     * throws when no answer comes.
     */
    public retrofit2.Response<com.google.gson.JsonObject> refundTransaction(String transactionId, long amount, String emv)
            throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        Map<String, Object> body = new HashMap<>();
        body.put("amount", amount);
        // The refund body carries the amount and the EMV data, and the transaction id is passed
        // separately.
        body.put("emv", emv);
        return getHttpApi().refundTransactionCall(this.buildDefaultHeaders(), transactionId, body).execute();
    }

    /**
     * Refunds the amount (minor units, in the currency of the ISO 4217 code) to the card whose EMV
     * data is given, with no sale to refer to, for the terminal of the merchant: the back end's
     * answer (the refund's order and transaction, or a refusal with its error body); throws when no
     * answer comes.
     */
    public retrofit2.Response<com.google.gson.JsonObject> refundUnreferenced(String merchantId, String terminalId, long amount,
            String currencyCode, String emv) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        Map<String, Object> body = new HashMap<>();
        body.put("merchantId", merchantId);
        body.put("terminalId", terminalId);
        body.put("amount", amount);
        body.put("currencyCode", currencyCode);
        body.put("emv", emv);
        // All five values travel in the body, since there is no transaction to refer to.
        return getHttpApi().refundUnreferencedCall(this.buildDefaultHeaders(), body).execute();
    }

    /** Creates the order of a sale taken offline: its code, null when the order was refused; throws when no answer comes. */
    public String createOrder(ChargeRequest order) throws IOException {
        // A fresh random correlation id is made for each order, and no base URL is set here
        // because both builders set their own.
        String correlationId = UUID.randomUUID().toString();
        // The same session-token test as chargeOrder chooses the builder, but here the call is
        // executed and only its order code is kept.
        OrderInfo created = (this.getAuthSession().hasToken() ? buildChargeCall(order, correlationId)
            : buildPlainChargeCall(order, correlationId)).execute().body();
        return created == null ? null : created.getOrderCode();
    }

    /** Authorises the card on the order: the card transaction's answer, null for a refusal; throws when no answer comes. */
    public TransactionOptions authorise(String orderCode, ChannelRequest card) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        // Unlike sendWithChannel, no correlation or channel header is added.
        return getHttpApi().sendChannelCall(this.buildDefaultHeaders(), orderCode, card.toBody()).execute().body();
    }

    /** The back end's first page of the transactions since the time (ISO-8601); throws when no answer comes. */
    public retrofit2.Response<PaymentDetailsResponse> listTransactionsSince(String from) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        // The literal 1 sits in the page-size position of submitPaymentDetails, with a null end
        // date and status.
        return getHttpApi().submitPaymentDetails(this.buildDefaultHeaders(), from, null, null, 1).execute();
    }

    /**
     * The order's QR session: its "status" (PENDING, PAID, EXPIRED, CANCELLED) and, once paid, the
     * "authorizationId"; null for none. Throws when no answer comes.
     */
    public com.google.gson.JsonObject fetchApmSession(String orderCode) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        return getHttpApi().apmSessionCall(this.buildDefaultHeaders(), orderCode).execute().body();
    }

    /**
     * Pays the order with the customer's BLIK code: the back end's answer (the order and its
     * "authorizationId", or a refusal); throws when no answer comes.
     */
    public retrofit2.Response<com.google.gson.JsonObject> payByBlik(String orderCode, String code) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        Map<String, Object> body = new HashMap<>();
        body.put("orderCode", orderCode);
        body.put("code", code);
        return getHttpApi().blikPaymentCall(this.buildDefaultHeaders(), body).execute();
    }

    /** Cancels the order's pending QR session: whether the back end cancelled it; throws when no answer comes. */
    public boolean cancelApmSession(String orderCode) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        // isSuccessful is true only for a 2xx status, so a refusal returns false instead of
        // throwing.
        return getHttpApi().cancelApmSessionCall(this.buildDefaultHeaders(), orderCode).execute().isSuccessful();
    }

    /** Asks the MB WAY app of the phone number to pay the order: whether the back end opened its session; throws when no answer comes. */
    public boolean requestMbWayPayment(String orderCode, String phoneNumber) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        Map<String, Object> body = new HashMap<>();
        body.put("orderCode", orderCode);
        body.put("phoneNumber", phoneNumber);
        // As in cancelApmSession, a non-2xx answer gives false.
        return getHttpApi().mbWayPaymentCall(this.buildDefaultHeaders(), body).execute().isSuccessful();
    }

    /** The transactions made between two instants (ISO-8601; null for no bound), newest first, at most pageSize; throws when no answer comes. */
    public java.util.List<TransactionsResponse.Item> searchTransactions(String from, String to, int pageSize) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        TransactionsResponse found = getHttpApi().searchTransactionsCall(this.buildDefaultHeaders(), from, to, pageSize).execute().body();
        // A missing body or list gives an unmodifiable empty list; otherwise the body's own list
        // is returned.
        return found == null || found.transactions == null ? java.util.List.of() : found.transactions;
    }

    /** The most that can still be refunded of the transaction (null for one it does not know); throws when no answer comes. */
    public com.google.gson.JsonObject fetchRefundableAmount(String transactionId) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        return getHttpApi().refundableAmountCall(this.buildDefaultHeaders(), transactionId).execute().body();
    }

    /** The transaction as the back end keeps it (null for one it does not know); throws when no answer comes. */
    public TransactionsResponse.Item fetchTransaction(String transactionId) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        return getHttpApi().fetchTransactionCall(this.buildDefaultHeaders(), transactionId).execute().body();
    }

    /** The currency conversion the transaction paid with (null when it had none); throws when no answer comes. */
    public DccTransaction fetchDccTransaction(String transactionId) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        return getHttpApi().fetchDccTransactionCall(this.buildDefaultHeaders(), transactionId).execute().body();
    }

    /**
     * The card's standing in the merchant's loyalty program for a sale of the amount (minor units),
     * as the back end answers it (null for a refusal); throws when no answer comes.
     */
    public LoyaltyData checkLoyalty(String pan, long amount, String merchantId) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        Map<String, Object> body = new HashMap<>();
        body.put("pan", pan);
        body.put("amount", amount);
        body.put("merchantId", merchantId);
        // pan, amount and merchantId go in one map body with the stored token headers.
        return getHttpApi().checkLoyaltyCall(this.buildDefaultHeaders(), body).execute().body();
    }

    /**
     * The card's check: the answer with the most installments it may pay in (a refusal has no
     * body); throws when no answer comes.
     */
    public retrofit2.Response<InstallmentsHelper.InstallmentsInfo> checkCard(String pan) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        Map<String, Object> body = new HashMap<>();
        body.put("pan", pan);
        return getHttpApi().checkCardCall(this.buildDefaultHeaders(), body).execute();
    }

    /**
     * The currency conversion offered to the card for the amount (minor units) in the currency (ISO
     * 4217 numeric): the conversion and its rate, or null when none is offered; throws when no
     * answer comes.
     */
    public CardEvent.DccEvent fetchDccOffer(String pan, long amount, String currencyCode) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        Map<String, Object> body = new HashMap<>();
        body.put("pan", pan);
        body.put("amount", amount);
        body.put("currencyCode", currencyCode);
        com.google.gson.JsonObject offer = getHttpApi().fetchDccOfferCall(this.buildDefaultHeaders(), body).execute().body();
        // currencyCode, amount and rate must all be present, or get returns null and the read
        // throws; the rate is parsed twice, once for DccData and once for the event.
        return offer == null ? null : new CardEvent.DccEvent(new DccData(offer.get("currencyCode").getAsString(),
            offer.get("amount").getAsBigDecimal(), offer.get("rate").getAsBigDecimal()), offer.get("rate").getAsBigDecimal());
    }

    /**
     * Sends the advice of an order's transaction and waits for the answer: its HTTP status. Throws
     * when no answer comes.
     */
    public int sendAdvice(AdviceRequest advice) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        // code() gives the status of any answer, 2xx or not, and the order code for the path comes
        // from the advice itself.
        return getHttpApi().sendAdviceCall(this.buildDefaultHeaders(), advice.getOrderCode(), advice).execute().code();
    }

    /**
     * Fetches one item by id with the stored token headers and correlation id on the main API base
     * URL.
     */
    public void fetchById(String correlationId, String id, FetchByIdCallback callback) {
        setBaseUrl(AuthProvider.API_BASE_URL);
        Map<String, String> headers = this.buildDefaultHeaders();
        headers.put("X-Viva-CorrelationId", correlationId);
        Call<FetchByIdResponse> call = getHttpApi().fetchByIdCall(headers, id);
        FetchByIdResponse response = new FetchByIdResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    public void postIndexedRequest(String reference, int code, String correlationId, PostIndexedCallback callback) {
        setBaseUrl(AuthProvider.API_BASE_URL);
        Map<String, String> headers = this.buildDefaultHeaders();
        headers.put("X-Viva-CorrelationId", correlationId);
        PostIndexedRequest request = new PostIndexedRequest(reference, code);
        // Uses the default-client service with a Gson-only converter, not the secondary-client
        // service that getHttpApi gives.
        Call<PostIndexedResponse> call = getDefaultApi().postIndexedCall(headers, request);
        PostIndexedResponse response = new PostIndexedResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Does not enqueue. It returns a SendResult built from call.execute() and never touches
     * baseUrl, because the shared service has its own base URL.
     */
    public final SendResult sendWithAuth(List<ListItem> items, String tokenType, String accessToken, String correlationId) throws IOException {
        // Authorization is the type and token joined by one space, taken from the arguments rather
        // than the store.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", tokenType + " " + accessToken);
        // This content type names the charset, unlike the plain application/json of the header
        // builders.
        headers.put("Content-Type", "application/json; charset=utf-8");
        Call<String> call = getSharedApi().sendWithAuthList(headers, items, correlationId);
        // The request is read before execute, so the result pairs the outgoing request with its
        // answer.
        return new SendResult(call.request(), call.execute());
    }

    public SendResult sendWithUserAuth(ListRequest request, String correlationId, SettingsStore store) throws IOException {
        // Without a stored client token, both parts stay empty and are still joined into the
        // Authorization header by sendWithAuth.
        String tokenType = "";
        String accessToken = "";
        AuthToken token = store.getClientToken();
        if (token != null) {
            tokenType = token.getTokenType();
            accessToken = token.getAccessToken();
        }
        // Only the request's items are sent, and the settings base URL plays no part.
        return this.sendWithAuth(request.getItems(), tokenType, accessToken, correlationId);
    }

    /**
     * Signs with merchant credentials rather than a token, and sends the object from ObjectFactory
     * as the body.
     */
    public void fetchProfile(ProfileCallback callback, String correlationId) {
        setBaseUrl(AuthProvider.DEFAULT_BASE_URL);
        Map<String, String> headers = this.buildSignedHeaders();
        headers.put("X-Viva-CorrelationId", correlationId);
        ObjectFactory factory = new ObjectFactory();
        Call<ProfileResponse> call = getDefaultApi().fetchProfileCall(headers, factory.create());
        ProfileResponse response = new ProfileResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Only stores the URL, which takes effect when an API accessor next runs; returns this so
     * calls can be chained.
     */
    public PaymentApiClient setBaseUrl(String url) {
        this.baseUrl = url;
        return this;
    }

    /**
     * Uses the same signed headers as fetchProfile.
     */
    public void submitDeviceInfo(DeviceInfoCallback callback, String deviceInfo, String correlationId) {
        setBaseUrl(AuthProvider.DEFAULT_BASE_URL);
        Map<String, String> headers = this.buildSignedHeaders();
        headers.put("X-Viva-CorrelationId", correlationId);
        DeviceInfoRequest request = new DeviceInfoRequest();
        request.deviceInfo = deviceInfo;
        Call<DeviceInfoResponse> call = getDefaultApi().submitDeviceInfoCall(headers, request.toBody());
        DeviceInfoResponse response = new DeviceInfoResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    public void fetchEntity(Callback<EntityResponse> callback, String id) {
        setBaseUrl(AuthProvider.API_BASE_URL);
        EntityRequest request = new EntityRequest();
        request.id = id;
        Map<String, String> headers = new HashMap<>();
        SettingsStore store = new SettingsStore();
        // Reads the stored token without the try that buildDefaultHeaders has, so an exception
        // while reading it reaches the caller; no Content-Type header is added.
        headers.put("Authorization", store.getToken().getTokenType() + " " + store.getToken().getAccessToken());
        Call<EntityResponse> call = getClientApi().fetchEntityCall(headers, request.toBody());
        EntityResponse response = new EntityResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Copies the body to storage and returns whether that worked. On Android 10 and later with
     * savePublicDownload false, it writes a new MediaStore Downloads entry named after file;
     * otherwise it writes file itself with progress reports. Each failure it catches becomes
     * false.
     */
    public final boolean writeBodyToFile(boolean savePublicDownload, ResponseBody body, File file, DownloadListener listener) {
        long totalSize;
        OutputStream outputStream;
        FileOutputStream fileOutputStream;
        long downloaded;
        int read;
        // On Android 10 and later the body goes to the shared Downloads folder through MediaStore
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !savePublicDownload) {
            // Only file's name is used here, not its directory, and the entry is typed as a
            // spreadsheet.
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            Uri uri = AppContainer.getInstance().getContext().getContentResolver()
                    .insert(MediaStore.Files.getContentUri("external"), values);
            // insert returns null when the provider refuses the row, and then no bytes are
            // written.
            if (uri == null) {
                return false;
            }
            try {
                OutputStream writeStream = AppContainer.getInstance().getContext().getContentResolver().openOutputStream(uri);
                if (writeStream != null) {
                    try {
                        // Copies in 1 KB chunks and stops on any read of zero or less, without
                        // progress reports.
                        byte[] chunk = new byte[1024];
                        InputStream source = body.byteStream();
                        while (true) {
                            int bytesRead = source.read(chunk);
                            if (bytesRead <= 0) {
                                break;
                            }
                            writeStream.write(chunk, 0, bytesRead);
                        }
                        boolean success = true;
                        // Closing before the return commits the written bytes to the entry.
                        writeStream.close();
                        return success;
                    } catch (Throwable throwable) {
                        // On a copy failure the stream is still closed; a close failure is
                        // attached to the original as suppressed, and the original is rethrown to
                        // the catch below.
                        try {
                            writeStream.close();
                        } catch (Throwable suppressed) {
                            throwable.addSuppressed(suppressed);
                        }
                        throw throwable;
                    }
                }
                // Reached only when openOutputStream gave null, so the close is skipped and the
                // result is false.
                if (writeStream != null) {
                    writeStream.close();
                }
                return false;
            } catch (Exception e) {
                // Any exception from opening or copying is logged as an external storage error
                // event, with a new correlation id and a diagnostics report, and then reported as
                // false.
                JSONObject report = DiagnosticsReporter.createReport();
                EventLogger.logErrorEvent(EventCodes.EXTERNAL_STORAGE_ERROR,
                        "writing to external storage error",
                        "writing to external storage Error",
                        DiagnosticsReporter.generateCorrelationId(),
                        report);
                Logger2.error(e);
                return false;
            }
        }
        // This null check guards only the plain-file path.
        if (body == null) {
            return false;
        }
        InputStream inStream = null;
        outputStream = null;
        try {
            try {
                byte[] buffer = new byte[4096];
                // contentLength is the declared size, or -1 when the server sent none.
                totalSize = body.contentLength();
                inStream = body.byteStream();
                // FileOutputStream creates file or truncates it.
                fileOutputStream = new FileOutputStream(file);
                outputStream = fileOutputStream;
                downloaded = 0L;
                while (true) {
                    read = inStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                    downloaded += read;
                    Logger2.debug("FILEDOWNLOAD"+"file download: " + downloaded + " of " + totalSize);
                    // Float division keeps the fraction: for example, 2048 of 8192 bytes gives
                    // 0.25, times 100 is 25, whereas long division would give 0 until the last
                    // chunk.
                    int progress = (int) (downloaded / (float) totalSize * 100.0f);
                    if (listener != null) {
                        // Progress is reported on the writing thread, before the final onComplete
                        // that DownloadCallback posts to the main looper.
                        listener.onProgress(progress);
                    }
                }
                fileOutputStream.flush();
            } finally {
                // Both streams are closed whatever happened; a close failure returns false from
                // the finally, which overrides even a successful copy.
                try {
                    if (inStream != null) {
                        inStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e2) {
                    return false;
                }
            }
        } catch (IOException e) {
            // Any I/O failure while opening, reading or writing gives false, and whatever bytes
            // were already written stay in file.
            return false;
        }
        return true;
    }

    /**
     * The result is stamped with the request and the time before enqueue; saveToPublic becomes
     * DownloadCallback's useMediaStore and later writeBodyToFile's savePublicDownload.
     */
    public void enqueueDownload(boolean saveToPublic, File file, DownloadListener listener, Call<ResponseBody> call) {
        DownloadResult result = new DownloadResult(call.request(), System.currentTimeMillis());
        call.enqueue(new DownloadCallback(this, result, listener, file, saveToPublic));
    }

    /**
     * Sends the id in a FetchRequest through the default-client service cached in
     * apiByUrlAndClient, with the stored token headers.
     */
    public void fetchWithRequest(Callback<EntityResponse> callback, String id) {
        setBaseUrl(AuthProvider.API_BASE_URL);
        FetchRequest request = new FetchRequest();
        request.id = id;
        Map<String, String> headers = this.buildDefaultHeaders();
        Call<EntityResponse> call = getClientApi().fetchWithRequestCall(headers, request.toBody());
        EntityResponse response = new EntityResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Fetches a client-credentials token and continues in fetchWithTokenResult with tokenType and
     * accessToken.
     */
    public void getWithToken(String tokenType, String accessToken, Callback<TerminalResponse> callback) {
        this.fetchAuthToken(result -> fetchWithTokenResult(tokenType, accessToken, callback, result));
    }

    /**
     * Each path of DownloadCallback ends in one onComplete call; onProgress comes only from the
     * plain-file path, as a percentage.
     */
    public interface DownloadListener {
        void onProgress(int percent);

        void onComplete(boolean success, File file, DownloadResult result);
    }

    /**
     * Returns the service with the network's default client and only a Gson converter, for the
     * current baseUrl.
     */
    public PaymentApi getDefaultApi() {
        return getApiForUrl(this.baseUrl);
    }

    /**
     * Uses the same default client, but through apiByUrlAndClient, whose services try the
     * container's converter first.
     */
    public PaymentApi getClientApi() {
        return getApiForUrlWithClient(this.baseUrl, AppComponent.getContainer().getNetwork().getHttpClient());
    }

    /**
     * Uses the secondary HTTP client through apiByUrlAndOtherClient, with both converters; most
     * stored-token requests go through it.
     */
    public PaymentApi getHttpApi() {
        return getApiForUrlWithOtherClient(this.baseUrl, AppComponent.getContainer().getNetwork().getSecondaryHttpClient());
    }

    /**
     * Requests a client-credentials token from the auth base URL, with the app's client id and
     * secret as Basic credentials; this is the first step of withTokenThen, requestWithToken and
     * getWithToken.
     */
    public void fetchAuthToken(Callback<TokenResponse> callback) {
        setBaseUrl(AuthProvider.AUTH_BASE_URL);
        String clientCredentials = AuthProvider.CLIENT_ID + ":" + AuthProvider.CLIENT_SECRET;
        // NO_WRAP keeps the Base64 text on one line, as a header value needs; getBytes uses the
        // platform charset, which is UTF-8 on Android.
        String basicAuth = "Basic " + Base64.encodeToString(clientCredentials.getBytes(), Base64.NO_WRAP);
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "client_credentials");
        Call<TokenResponse> call = getDefaultApi().fetchAuthTokenCall(basicAuth, params);
        TokenResponse response = new TokenResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Unlike fetchAuthToken, the caller's client id and secret go in the form parameters, and a
     * new correlation id is made for the header.
     */
    public void fetchClientCredentials(Callback<ClientCredentialsResponse> callback, String clientId, String clientSecret) {
        setBaseUrl(AuthProvider.AUTH_BASE_URL);
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "client_credentials");
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        // Both scopes go in one space-separated value.
        params.put("scope", "urn:viva:payments:core:api:posmanagement urn:viva:payments:core:api:posmanagement:usercodes:verify");
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Viva-CorrelationId", DiagnosticsReporter.generateCorrelationId());
        Call<ClientCredentialsResponse> call = getDefaultApi().fetchClientCredentialsCall(params, headers);
        ClientCredentialsResponse response = new ClientCredentialsResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Requests a password-grant token with the user client's Basic credentials, through the
     * default-client service cached in apiByUrlAndClient.
     */
    public void fetchPasswordToken(Callback<PasswordTokenResponse> callback) {
        setBaseUrl(AuthProvider.AUTH_BASE_URL);
        String clientCredentials = AuthProvider.USER_CLIENT_ID + ":" + AuthProvider.USER_CLIENT_SECRET;
        String basicAuth = "Basic " + Base64.encodeToString(clientCredentials.getBytes(), Base64.NO_WRAP);
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "password");
        // The whole scope list is sent as one space-separated value.
        params.put("scope", "urn:viva:payments:core:api:useraccounts offline_access roles urn:viva:payments:core:api:pos urn:viva:payments:biservices:publicapi urn:viva:payments:orchestrator:publicapi:client openid urn:viva:payments:core:api:notifications urn:viva:payments:core:api:useraccounts");
        Call<PasswordTokenResponse> call = getClientApi().fetchPasswordTokenCall(basicAuth, params);
        PasswordTokenResponse response = new PasswordTokenResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Exchanges a device code for a token under the device-code grant, with the same Basic
     * credentials as fetchPasswordToken.
     */
    public void fetchDeviceToken(Callback<DeviceTokenResponse> callback, String deviceCode) {
        setBaseUrl(AuthProvider.AUTH_BASE_URL);
        String clientCredentials = AuthProvider.USER_CLIENT_ID + ":" + AuthProvider.USER_CLIENT_SECRET;
        String basicAuth = "Basic " + Base64.encodeToString(clientCredentials.getBytes(), Base64.NO_WRAP);
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "urn:ietf:params:oauth:grant-type:device_code");
        params.put("device_code", deviceCode);
        Call<DeviceTokenResponse> call = getClientApi().fetchDeviceTokenCall(basicAuth, params);
        DeviceTokenResponse response = new DeviceTokenResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Calls the same endpoint as fetchAccountInfo, but takes the Authorization value from the
     * store's getIsvToken.
     */
    public void fetchUserInfo(String correlationId, AccountInfoCallback callback) {
        setBaseUrl(AuthProvider.API_BASE_URL);
        SettingsStore store = new SettingsStore();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", store.getIsvToken().getTokenType() + " " + store.getIsvToken().getAccessToken());
        headers.put("Content-Type", "application/json");
        headers.put("X-Viva-CorrelationId", correlationId);
        Call<AccountInfoResponse> call = getDefaultApi().getAccountInfo(headers);
        AccountInfoResponse response = new AccountInfoResponse(call.request(), System.currentTimeMillis());
        call.enqueue(new CallbackAdapter<>(callback, response));
    }

    /**
     * Builds the stored token and person id headers. If reading either throws, the exception is
     * printed and the headers set so far stay: a token failure leaves neither, and a person-id
     * failure leaves only Authorization.
     */
    public Map<String, String> buildDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        SettingsStore store = new SettingsStore();
        try {
            headers.put("Authorization", store.getToken().getTokenType() + " " + store.getToken().getAccessToken());
            headers.put("PersonId", store.getAccountDetails().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Added after the try, so it is present even when reading the token fails.
        headers.put("Content-Type", "application/json");
        return headers;
    }

    /**
     * The argument is used as the whole Authorization value, so it must already carry its type.
     */
    public Map<String, String> buildAuthHeaders(String accessToken) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        headers.put("Content-Type", "application/json");
        return headers;
    }

    /**
     * Authorization comes from the auth provider's basic-auth value, built from the stored
     * merchant id and API password.
     */
    public Map<String, String> buildSignedHeaders() {
        Map<String, String> headers = new HashMap<>();
        SettingsStore store = new SettingsStore();
        String authHeader = AppContainer.getInstance().getAuthProvider().buildBasicAuth(store.getMerchantId(), store.getApiPassword());
        headers.put("Authorization", authHeader);
        headers.put("Content-Type", "application/json");
        return headers;
    }

    /**
     * Unlike most request methods it leaves baseUrl as it is, so the service used is the one for
     * the base URL this instance last stored; true keeps the plain-file path.
     */
    public void downloadReport(String reportId, File file, DownloadListener listener) {
        Call<ResponseBody> call = getHttpApi().downloadReportCall(reportId, this.buildDefaultHeaders());
        enqueueDownload(true, file, listener, call);
    }

    /** The newest firmware for the reader's model above its version; the back end's refusal is thrown with its reason. */
    public TerminalConfig.Firmware.Release fetchLatestFirmware(String model, String version) throws IOException {
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        retrofit2.Response<TerminalConfig.Firmware.Release> response = getHttpApi().latestFirmwareCall(this.buildDefaultHeaders(), model, version).execute();
        // A refusal and an empty body both become an IOException carrying the back end's reason.
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException(refusalReason(response));
        }
        return response.body();
    }

    /** The back end's reason for a refusal (its error_description), else the HTTP status. */
    private static String refusalReason(retrofit2.Response<?> response) {
        // Falls back to the status alone; for example, a 404 without a usable body gives HTTP 404.
        String reason = "HTTP " + response.code();
        // try-with-resources closes the error body after string() has consumed it.
        try (ResponseBody error = response.errorBody()) {
            if (error != null) {
                // optString keeps the fallback when the key is absent; a body that is not JSON
                // throws here, and the empty catch keeps the fallback too.
                reason = new JSONObject(error.string()).optString("error_description", reason);
            }
        } catch (Exception ignored) {
        }
        return reason;
    }

    /**
     * Sends the terminal's logged events to the back end and returns how many it kept; without an
     * answer it throws IOException, a refusal IllegalStateException with the back end's reason.
     */
    public int sendEvents(String terminalId, org.json.JSONArray events) throws IOException {
        // The lambda supplies the events endpoint, so the body building and error handling stay
        // shared in sendUnderTerminal.
        return sendUnderTerminal(terminalId, "events", events, (headers, body) -> getHttpApi().sendEventsCall(headers, body));
    }

    /** Sends the terminal's log lines to the back end, as sendEvents sends its events. */
    public int sendLogs(String terminalId, org.json.JSONArray logs) throws IOException {
        // Follows the same flow as sendEvents, with the logs endpoint and a logs key in the body.
        return sendUnderTerminal(terminalId, "logs", logs, (headers, body) -> getHttpApi().sendLogsCall(headers, body));
    }

    /** Posts {"terminalId", name: list} with the call and returns how many items the back end kept ("kept"). */
    private int sendUnderTerminal(String terminalId, String name, org.json.JSONArray list,
            java.util.function.BiFunction<Map<String, String>, okhttp3.RequestBody, Call<com.google.gson.JsonObject>> call) throws IOException {
        // Builds a body such as terminalId plus an events array for sendEvents, posts it
        // synchronously with the stored token headers, and reads the kept count.
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        JSONObject body = new JSONObject();
        try {
            body.put("terminalId", terminalId);
            body.put(name, list);
        } catch (org.json.JSONException e) {
            // A JSON failure is rethrown as IOException, so callers handle one checked type.
            throw new IOException(e);
        }
        retrofit2.Response<com.google.gson.JsonObject> response = call.apply(this.buildDefaultHeaders(),
            okhttp3.RequestBody.create(body.toString(), okhttp3.MediaType.get("application/json; charset=utf-8"))).execute();
        if (!response.isSuccessful() || response.body() == null) {
            // A refusal or an empty body is an IllegalStateException, kept apart from the
            // IOException of no answer.
            throw new IllegalStateException(refusalReason(response));
        }
        // An answer without a kept field makes get return null, and the read then throws.
        return response.body().get("kept").getAsInt();
    }

    /** Downloads the file at that address of the back end into file, with progress. */
    public void downloadFile(String url, File file, DownloadListener listener) {
        // Stores the settings base URL first; true keeps the plain-file path, which reports
        // progress.
        setBaseUrl(new SettingsStore().getApiBaseUrl());
        enqueueDownload(true, file, listener, getHttpApi().downloadFileCall(url, this.buildDefaultHeaders()));
    }

    /**
     * Static bridge that DownloadCallback calls to write a body with the client's writeBodyToFile.
     */
    public static boolean saveDownload(PaymentApiClient client, boolean savePublicDownload, ResponseBody body, File file, DownloadListener listener) {
        return client.writeBodyToFile(savePublicDownload, body, file, listener);
    }
}

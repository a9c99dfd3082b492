package unnamed;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The backend's HTTP service as PaymentApiClient calls it: one method per endpoint, each taking
 * the headers the client builds and returning the call to enqueue. PaymentApiClient builds the
 * service from this interface for a base URL; the endpoints' paths and HTTP methods come with the
 * backend job.
 */
public interface PaymentApi {
    ApiCall<AccountInfoResponse> getAccountInfo(Map<String, String> headers);

    ApiCall<FormResponse> postFormData(Map<String, String> headers, Map<String, String> fields);

    ApiCall<PayloadResponse> postPayloadWithToken(Map<String, String> headers, String sessionId, Map<String, Object> body);

    ApiCall<PayloadResponse> postPayload(Map<String, String> headers, Map<String, Object> body);

    ApiCall<ListResponse> listItemsCall(Map<String, String> headers);

    ApiCall<SummaryResponse> fetchSummaryCall(Map<String, String> headers);

    ApiCall<RecordResponse> submitRecordWithToken(Map<String, String> headers, String sessionId, Map<String, Object> body);

    ApiCall<RecordResponse> submitRecord(Map<String, String> headers, Map<String, Object> body);

    ApiCall<QueryResponse> queryByString(Map<String, String> headers, Map<String, Object> body);

    ApiCall<PaymentDetailsResponse> submitPaymentDetails(Map<String, String> headers, String startDate, String endDate, String status, int pageSize);

    ApiCall<ResponseBody> downloadPaymentFileCall(Map<String, String> headers, String startDate, String endDate, String status, int pageSize, int pageNumber);

    ApiCall<TerminalAuthResponse> getWithAuthHeader(Map<String, String> headers);

    ApiCall<OrderInfo> chargeOrderWithToken(Map<String, String> headers, String sessionId, Map<String, Object> body);

    ApiCall<OrderInfo> chargeOrderPlain(Map<String, String> headers, Map<String, Object> body);

    ApiCall<RefundHttpResponse> preauthKlarnaPayment(Map<String, String> headers, String transactionId);

    ApiCall<RefundHttpResponse> preauthPayment(Map<String, String> headers, String transactionId);

    ApiCall<PaymentRequestResponse> submitPaymentRequest(Map<String, String> headers, int typeId, String filterValue, String filterName);

    ApiCall<ResponseBody> downloadPaymentReportCall(Map<String, String> headers, int typeId, String filterValue, String filterName);

    ApiCall<TerminalResponse> fetchWithTokenResultCall(Map<String, String> headers, String tokenType, String accessToken);

    ApiCall<AuthResponse> fetchWithTokenCall(Map<String, String> headers, String correlationId);

    ApiCall<RecordCreateResponse> createRecordCall(Map<String, String> headers, String record, RequestSigner signer);

    ApiCall<PaymentResultResponse> fetchDetailsCall(Map<String, String> headers, Map<String, Object> body);

    ApiCall<TransactionOptions> sendChannelCall(Map<String, String> headers, String orderCode, Map<String, Object> body);

    ApiCall<FetchByIdResponse> fetchByIdCall(Map<String, String> headers, String id);

    ApiCall<PostIndexedResponse> postIndexedCall(Map<String, String> headers, PostIndexedRequest request);

    ApiCall<String> sendWithAuthList(Map<String, String> headers, List<ListItem> items, String correlationId);

    ApiCall<ProfileResponse> fetchProfileCall(Map<String, String> headers, ObjectFactory.Placeholder profile);

    ApiCall<DeviceInfoResponse> submitDeviceInfoCall(Map<String, String> headers, Map<String, Object> body);

    ApiCall<EntityResponse> fetchEntityCall(Map<String, String> headers, Map<String, Object> body);

    ApiCall<EntityResponse> fetchWithRequestCall(Map<String, String> headers, Map<String, Object> body);

    /** Client-credentials token; basicAuth is the whole Authorization value. */
    ApiCall<TokenResponse> fetchAuthTokenCall(String basicAuth, Map<String, String> params);

    ApiCall<ClientCredentialsResponse> fetchClientCredentialsCall(Map<String, String> params, Map<String, String> headers);

    ApiCall<PasswordTokenResponse> fetchPasswordTokenCall(String basicAuth, Map<String, String> params);

    ApiCall<DeviceTokenResponse> fetchDeviceTokenCall(String basicAuth, Map<String, String> params);

    ApiCall<ResponseBody> downloadReportCall(String reportId, Map<String, String> headers);
}

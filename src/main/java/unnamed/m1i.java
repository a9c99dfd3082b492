/*
 * update turns a FiscalData into a JSON body and posts it synchronously to the fiscalisation path
 * under the configured API base URL. The call blocks its caller until a response arrives or a
 * timeout ends it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Reports a registration's state (status, mark, reason) to the back end with the signed-in
 * session's headers; a failure is only logged.
 */
public class m1i implements TryToUpdateCloudFiscalisationDetails {
    /**
     * Static, so every m1i shares one connection pool. Only the connect timeout is set, so reads
     * keep OkHttp's ten-second default.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
    public final a62 a62;
    public final rx4 rx4;

    public m1i(a62 a62, rx4 rx4) {
        this.a62 = a62;
        this.rx4 = rx4;
    }

    @Override
    public void update(FiscalData fiscalData) {
        try {
            // A null mark or reason is sent as JSON null. With org.json, putting a plain null
            // removes the key instead. A null status throws in name(), and the outer catch turns
            // that into a warning.
            JSONObject body = new JSONObject()
                .put("transactionId", fiscalData.transactionId)
                .put("status", fiscalData.status.name())
                .put("mark", fiscalData.mark == null ? JSONObject.NULL : fiscalData.mark)
                .put("reason", fiscalData.reason == null ? JSONObject.NULL : fiscalData.reason);
            // The base URL is joined as it is, so it needs a trailing slash: a base ending in
            // /api/ gives /api/fiscalisation. A malformed URL throws here.
            Request.Builder builder = new Request.Builder().url(AppContainer.get().getSettings().getApiBaseUrl() + "fiscalisation")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
            // header() replaces any earlier value with the same name, so each default header
            // appears only once.
            new PaymentApiClient().buildDefaultHeaders().forEach(builder::header);
            Request request = builder.build();
            // try-with-resources closes the response, which returns its connection to the pool
            // even though the body is never read.
            try (Response response = client.newCall(request).execute()) {
                // Only codes 200 to 299 count as success. A 409, for example, is logged with its
                // code and is not retried here.
                if (!response.isSuccessful()) {
                    Logger2.warn("The back end did not take the fiscal details of %s: %d", fiscalData.transactionId, response.code());
                }
            }
        } catch (Exception e) {
            // JSON, URL, I/O and timeout failures all end here, so no Exception leaves update.
            Logger2.warn("The fiscal details of %s did not reach the back end: %s", fiscalData.transactionId, e.getMessage());
        }
    }
}

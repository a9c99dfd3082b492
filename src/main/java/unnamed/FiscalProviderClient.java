package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fiscal provider at the address the AADE settings keep (AadeConfig.baseUrl): the cash
 * register connects with its ECR id and gets its key (AadeKeysStore), and registers receipts with it.
 */
public class FiscalProviderClient {
    public static final String KEY = "key";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

    private static String baseUrl() {
        AadeConfig config = SettingsPreferences.getInstance().getAadeSettings().getConfig();
        return config == null || config.baseUrl == null ? null : config.baseUrl;
    }

    /** Connects the ECR id stored in the settings; keeps the provider's key. Throws why it failed. */
    public static String connect() throws IOException {
        String ecrId = AppContainer.get().getSettings().getAadeEcrId();
        String baseUrl = baseUrl();
        if (baseUrl == null) {
            throw new IOException("No fiscal provider address is set");
        }
        try {
            JSONObject answer = post(baseUrl + "connect", new JSONObject().put("ecrId", ecrId));
            String key = answer.getString(KEY);
            SettingsPreferences.getInstance().getAadeKeysStore().preferences.edit().putString(KEY, key).commit();
            MerchantSettings.getInstance().setFiscalDeviceConnected(true);
            return key;
        } catch (JSONException e) {
            throw new IOException("Unexpected answer: " + e.getMessage());
        }
    }

    /**
     * Resets the register's keys at the provider, then forgets them here: the register has to connect
     * again. Throws why the provider did not reset them (the keys are kept then).
     */
    public static void resetKeys() throws IOException {
        String key = SettingsPreferences.getInstance().getAadeKeysStore().read().get(KEY);
        String baseUrl = baseUrl();
        if (key != null && baseUrl == null) {
            throw new IOException("No fiscal provider address is set");
        }
        if (key != null) {
            try {
                post(baseUrl + "keys/reset", new JSONObject()
                    .put("ecrId", AppContainer.get().getSettings().getAadeEcrId()).put(KEY, key));
            } catch (JSONException e) {
                throw new IOException("Unexpected answer: " + e.getMessage());
            }
        }
        SettingsPreferences.getInstance().getAadeKeysStore().preferences.edit().clear().commit();
        MerchantSettings.getInstance().setFiscalDeviceConnected(false);
    }

    /** Sends the registration's receipt: the mark, the refusal's reason, or why it was not delivered. */
    public static ResendResult register(FiscalData data) {
        String key = SettingsPreferences.getInstance().getAadeKeysStore().read().get(KEY);
        String baseUrl = baseUrl();
        if (key == null || baseUrl == null) {
            return new ResendResult.Unknown(ResendResult.Code.NOT_CONNECTED);
        }
        try {
            JSONObject receipt = new JSONObject()
                .put("ecrId", AppContainer.get().getSettings().getAadeEcrId())
                .put(KEY, key)
                .put("transactionId", data.transactionId)
                .put("amount", data.amount)
                .put("currency", data.currency);
            return new ResendResult.Success(post(baseUrl + "receipts", receipt).getString("mark"));
        } catch (RefusedException e) {
            return new ResendResult.Rejected(e.getMessage());
        } catch (IOException e) {
            return new ResendResult.Failed(e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName());
        } catch (JSONException e) {
            return new ResendResult.Unknown(ResendResult.Code.UNEXPECTED_ANSWER);
        }
    }

    private static JSONObject post(String url, JSONObject body) throws IOException, JSONException {
        Request request = new Request.Builder().url(url).post(RequestBody.create(body.toString(), JSON)).build();
        try (Response response = client.newCall(request).execute()) {
            String text = response.body() != null ? response.body().string() : "";
            if (response.code() == 400) {
                throw new RefusedException(new JSONObject(text).optString("reason", "Refused"));
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return new JSONObject(text);
        }
    }

    /** The provider refused the request; its message is the reason. */
    public static class RefusedException extends IOException {
        public RefusedException(String reason) {
            super(reason);
        }
    }
}

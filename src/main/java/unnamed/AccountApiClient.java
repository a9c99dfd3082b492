package unnamed;

import com.daltatec.spoc.payapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import net.openid.appauth.AuthState;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The client of the account and sign-in service that presenters reach through
 * BasePaymentPresenter.getReceiptCache(). (ReceiptPrinter is the receipt printer.) Each kind of
 * request reports to the one listener registered for it; a caller registers its listener before
 * the request and clears it when the reply has come.
 */
public class AccountApiClient {
    /** The token endpoint, relative to the auth base URL. */
    private static final String TOKEN_PATH = "connect/token";
    /*
     * The account endpoints, relative to the auth base URL. The code names no paths for them; these
     * are the ones the back end's stand-in (BackendStub) serves.
     */
    /** The signed-in user's account tokens. */
    private static final String ACCOUNT_DETAILS_PATH = "api/account/details";
    /** The actions the signed-in user may take. */
    private static final String ACTIONS_PATH = "api/account/actions";
    /** The merchant accounts of the signed-in user. */
    private static final String ACCOUNTS_PATH = "api/accounts";
    /** The POS activation with an activation code. */
    private static final String ACTIVATE_POS_PATH = "api/pos/activate";
    /** The switch of the device to another merchant account of the user. */
    private static final String SWITCH_MERCHANT_PATH = "api/account/merchant";
    /**
     * The device set-up's endpoints, relative to the auth base URL and under the device's serial
     * number: its assignment, its activation status and its live status (the back end's stand-in's).
     */
    private static final String DEVICES_PATH = "api/devices/";
    /** The activation by another app's request, with the activation code alone. */
    private static final String DEVICE_ACTIVATION_PATH = "api/devices/activation";
    /** The error the service answers an activation code it does not know with. */
    private static final String UNKNOWN_CODE_ERROR = "invalid_activation_code";

    private final AuthState authState = new AuthState();
    private AuthCallbacks.UserExistsCallback userExistsCallback;
    private AuthCallbacks.AccountListCallback accountListCallback;
    private AuthCallbacks.AccountDetailsCallback accountDetailsCallback;
    private AuthCallbacks.TokenCallback tokenCallback;
    private AuthCallbacks.ActivationListener activationListener;
    private AuthCallbacks.AccountsAllowedCallback accountsAllowedCallback;
    private AuthCallbacks.PollCallback pollCallback;

    /** The app-auth state of the signed-in user. */
    public AuthState getAuthState() {
        return authState;
    }

    public synchronized void setUserExistsCallback(AuthCallbacks.UserExistsCallback callback) {
        this.userExistsCallback = callback;
    }

    public synchronized void setAccountListCallback(AuthCallbacks.AccountListCallback callback) {
        this.accountListCallback = callback;
    }

    public synchronized void setAccountDetailsCallback(AuthCallbacks.AccountDetailsCallback callback) {
        this.accountDetailsCallback = callback;
    }

    public synchronized void setTokenCallback(AuthCallbacks.TokenCallback callback) {
        this.tokenCallback = callback;
    }

    public synchronized void setActivationListener(AuthCallbacks.ActivationListener listener) {
        this.activationListener = listener;
    }

    public synchronized void setAccountsAllowedCallback(AuthCallbacks.AccountsAllowedCallback callback) {
        this.accountsAllowedCallback = callback;
    }

    public synchronized void setPollCallback(AuthCallbacks.PollCallback callback) {
        this.pollCallback = callback;
    }

    /** Hands a received token to the registered token listener, if any. */
    public void deliverToken(AuthToken2 token) {
        AuthCallbacks.TokenCallback callback;
        synchronized (this) {
            callback = tokenCallback;
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    /** Hands a token request's failure to the registered token listener, if any. */
    public void deliverTokenError(TransactionError2 error) {
        AuthCallbacks.TokenCallback callback;
        synchronized (this) {
            callback = tokenCallback;
        }
        if (callback != null) {
            callback.onError(error);
        }
    }

    /**
     * Asks the service whether a user exists for the token of the given type; the user-exists
     * listener gets the reply: the account's details answered (it exists), refused (it does not), or
     * the CONNECTION_ERROR of a service not reached.
     */
    public void checkUserExists(String token, String tokenType) {
        AuthCallbacks.UserExistsCallback callback;
        synchronized (this) {
            callback = userExistsCallback;
        }
        if (callback == null) {
            return;
        }
        getAuthorised(ACCOUNT_DETAILS_PATH, token, new Reply() {
            @Override
            public void onBody(String json) {
                callback.onExists();
            }

            @Override
            public void onError(TransactionError2 error) {
                if (error.code == ErrorCode.API_ERROR) {
                    callback.onNotExists();
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    /** Asks the service for the signed-in user's accounts; the account-list listener gets the reply. */
    public void requestAccounts() {
        getAuthorised(ACCOUNTS_PATH, accountAccessToken(), new Reply() {
            @Override
            public void onBody(String json) {
                List<AccountDetails> accounts = new ArrayList<>();
                JsonMapper mapper = new JsonMapper();
                for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                    accounts.add(mapper.fromJson(element.toString(), AccountDetails.class));
                }
                AuthCallbacks.AccountListCallback callback = accountListCallback();
                if (callback != null) {
                    callback.onAccountsLoaded(accounts);
                }
            }

            @Override
            public void onError(TransactionError2 error) {
                AuthCallbacks.AccountListCallback callback = accountListCallback();
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /** Asks the service for the chosen account's details and tokens; the account-details listener gets the reply. */
    public void requestAccountDetails() {
        AuthToken2 userToken = new SettingsStore().getUserToken();
        getAuthorised(ACCOUNT_DETAILS_PATH, userToken != null ? userToken.getAccessToken() : null, new Reply() {
            @Override
            public void onBody(String json) {
                JsonObject details = JsonParser.parseString(json).getAsJsonObject();
                String accessToken = text(details, "access_token");
                if (accessToken == null) {
                    onError(new TransactionError2(ErrorCode.API_ERROR));
                    return;
                }
                long expiresIn = details.has("expires_in") ? details.get("expires_in").getAsLong() : 0L;
                int refreshInterval = details.has("refresh_interval") ? details.get("refresh_interval").getAsInt() : 0;
                AuthCallbacks.AccountDetailsCallback callback = accountDetailsCallback();
                if (callback != null) {
                    callback.onSuccess(accessToken, text(details, "refresh_token"), text(details, "id_token"),
                        expiresIn, refreshInterval);
                }
            }

            @Override
            public void onError(TransactionError2 error) {
                AuthCallbacks.AccountDetailsCallback callback = accountDetailsCallback();
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Signs in with a user name and password: a password-grant request to the token endpoint of
     * the stored auth base URL (SettingsStore.getAuthBaseUrl), with the user client's Basic
     * credentials. The token listener gets the reply: a token, stored as the user's token, or an
     * error (API_ERROR for a refusal, CONNECTION_ERROR when the service cannot be reached).
     */
    public void login(String username, String password) {
        RequestBody body = new FormBody.Builder()
            .add("grant_type", "password")
            .add("username", username != null ? username : "")
            .add("password", password != null ? password : "")
            .build();
        Request request;
        try {
            request = tokenRequest(new SettingsStore().getAuthBaseUrl(), body);
        } catch (IllegalArgumentException e) {
            Logger2.error(e);
            deliverTokenError(new TransactionError2(ErrorCode.CONNECTION_ERROR));
            return;
        }
        AppContainer.getContainer().getNetwork().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger2.debug("token request failed: " + e);
                deliverTokenError(new TransactionError2(ErrorCode.CONNECTION_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    String json = responseBody != null ? responseBody.string() : "";
                    if (!response.isSuccessful()) {
                        TransactionError2 error = new TransactionError2(ErrorCode.API_ERROR);
                        error.detail = json;
                        deliverTokenError(error);
                        return;
                    }
                    AuthToken2 token = new JsonMapper().fromJson(json, AuthToken2.class);
                    if (token == null || token.getAccessToken() == null) {
                        deliverTokenError(new TransactionError2(ErrorCode.API_ERROR));
                        return;
                    }
                    new SettingsStore().setUserToken(token);
                    // The signed-in user's session: SettingsStore.hasSession and the set-up's
                    // sign-in check (DeviceInitViewModel.isAuthenticated) look for it.
                    new SettingsStore().setToken(token);
                    deliverToken(token);
                } catch (RuntimeException e) {
                    Logger2.error(e);
                    deliverTokenError(new TransactionError2(ErrorCode.API_ERROR));
                }
            }
        });
    }

    /**
     * A POST of the form to the token endpoint of the auth base URL, with the user client's Basic
     * credentials; IllegalArgumentException for a base URL that is none.
     */
    static Request tokenRequest(String authBaseUrl, RequestBody form) {
        return new Request.Builder()
            .url(HttpUrl.get(authBaseUrl).resolve(TOKEN_PATH))
            .header("Authorization", Credentials.basic(AuthProvider.USER_CLIENT_ID, AuthProvider.USER_CLIENT_SECRET))
            .post(form)
            .build();
    }

    /** Asks the service which actions the account allows; the accounts-allowed listener gets the reply. */
    public void checkAllowedActions() {
        getAuthorised(ACTIONS_PATH, accountAccessToken(), new Reply() {
            @Override
            public void onBody(String json) {
                JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
                List<String> actions = new ArrayList<>();
                JsonArray array = reply.has("actions") ? reply.getAsJsonArray("actions") : new JsonArray();
                for (JsonElement element : array) {
                    actions.add(element.getAsString());
                }
                TokenClaims.store(text(reply, "merchantId"), actions);
                AuthCallbacks.AccountsAllowedCallback callback = accountsAllowedCallback();
                if (callback != null) {
                    callback.onChecked();
                }
            }

            @Override
            public void onError(TransactionError2 error) {
                AuthCallbacks.AccountsAllowedCallback callback = accountsAllowedCallback();
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    private synchronized AuthCallbacks.AccountListCallback accountListCallback() {
        return accountListCallback;
    }

    private synchronized AuthCallbacks.AccountDetailsCallback accountDetailsCallback() {
        return accountDetailsCallback;
    }

    private synchronized AuthCallbacks.AccountsAllowedCallback accountsAllowedCallback() {
        return accountsAllowedCallback;
    }

    /** The account's access token that the account details gave, or else the user token's. */
    private static String accountAccessToken() {
        SettingsStore store = new SettingsStore();
        if (store.getAccessToken() != null) {
            return store.getAccessToken();
        }
        AuthToken2 userToken = store.getUserToken();
        return userToken != null ? userToken.getAccessToken() : null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /** A successful reply's body, or the request's error. */
    private interface Reply {
        void onBody(String json);

        void onError(TransactionError2 error);
    }

    /** A request to url with the bearer token (none when it is null). */
    private static Request.Builder authorised(HttpUrl url, String accessToken) {
        Request.Builder request = new Request.Builder().url(url);
        if (accessToken != null) {
            request.header("Authorization", "Bearer " + accessToken);
        }
        return request;
    }

    /**
     * A GET to a path of the auth base URL with the bearer token (none when it is null). The reply
     * gets the body of a successful answer, or an error: API_ERROR for a refusal or an unreadable
     * answer (its detail is the body), CONNECTION_ERROR when the service cannot be reached.
     */
    private void getAuthorised(String path, String accessToken, Reply reply) {
        HttpUrl url;
        try {
            url = HttpUrl.get(new SettingsStore().getAuthBaseUrl()).resolve(path);
        } catch (IllegalArgumentException e) {
            Logger2.error(e);
            reply.onError(new TransactionError2(ErrorCode.CONNECTION_ERROR));
            return;
        }
        Request.Builder request = authorised(url, accessToken).get();
        AppContainer.getContainer().getNetwork().getHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger2.debug(path + " request failed: " + e);
                reply.onError(new TransactionError2(ErrorCode.CONNECTION_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json;
                try (ResponseBody responseBody = response.body()) {
                    json = responseBody != null ? responseBody.string() : "";
                }
                if (!response.isSuccessful()) {
                    TransactionError2 error = new TransactionError2(ErrorCode.API_ERROR);
                    error.detail = json;
                    reply.onError(error);
                    return;
                }
                try {
                    reply.onBody(json);
                } catch (RuntimeException e) {
                    Logger2.error(e);
                    TransactionError2 error = new TransactionError2(ErrorCode.API_ERROR);
                    error.detail = json;
                    reply.onError(error);
                }
            }
        });
    }

    /**
     * Activates the device with the activation code of another app's request, before anyone signs in:
     * a POST of the code and the device's serial number to the devices' activation, where the code
     * itself is the credential (no bearer token). The reply is kept as activatePos keeps it.
     */
    public void activateDeepLink(String activationCode) {
        postActivation(DEVICE_ACTIVATION_PATH, activationCode, null);
    }

    /**
     * Activates the point of sale with its activation code: a POST of the code and the device's
     * serial number to the auth base URL with the account's bearer token. The service answers the
     * merchant and the terminal id it assigned; they are stored as the activated device's (the
     * device state, the selected merchant and the user's account of it, the activation flag) before the activation listener
     * hears of the success. An unknown code is an API_ERROR with the unknown-code message.
     */
    public void activatePos(String activationCode) {
        postActivation(ACTIVATE_POS_PATH, activationCode, accountAccessToken());
    }

    /** POSTs the activation code and the device's serial number to the path, with the bearer token if any. */
    private void postActivation(String path, String activationCode, String accessToken) {
        HttpUrl url;
        try {
            url = HttpUrl.get(new SettingsStore().getAuthBaseUrl()).resolve(path);
        } catch (IllegalArgumentException e) {
            Logger2.error(e);
            deliverActivationError(new TransactionError2(ErrorCode.CONNECTION_ERROR));
            return;
        }
        String serialNumber = AppContainer.getInstance().getSerialNumber();
        RequestBody body = new FormBody.Builder()
            .add("activation_code", activationCode != null ? activationCode : "")
            .add("serial_number", serialNumber != null ? serialNumber : "")
            .build();
        Request.Builder request = authorised(url, accessToken).post(body);
        AppContainer.getContainer().getNetwork().getHttpClient().newCall(request.build()).enqueue(activationReply());
    }

    /** The activation's reply: the assigned merchant and terminal are kept before the listener hears of it. */
    private Callback activationReply() {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger2.debug("POS activation request failed: " + e);
                deliverActivationError(new TransactionError2(ErrorCode.CONNECTION_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json;
                try (ResponseBody responseBody = response.body()) {
                    json = responseBody != null ? responseBody.string() : "";
                }
                try {
                    if (!response.isSuccessful()) {
                        deliverActivationError(activationError(json));
                        return;
                    }
                    JsonObject device = JsonParser.parseString(json).getAsJsonObject();
                    String merchantId = text(device, "merchantId");
                    String terminalId = text(device, "terminalId");
                    if (merchantId == null || terminalId == null) {
                        TransactionError2 error = new TransactionError2(ErrorCode.API_ERROR);
                        error.detail = json;
                        deliverActivationError(error);
                        return;
                    }
                    SettingsStore store = new SettingsStore();
                    store.setSelectedMerchant(merchantId, terminalId);
                    // The code's merchant, not the one chosen before it, is the active account (of the user's, as their list stored them).
                    for (AccountDetails account : new JsonMapper().fromJson(store.getStringValue("alliasAccounts", "[]"), AccountDetails[].class)) {
                        if (merchantId.equals(account.getMerchantId())) {
                            store.setActiveAccount(account);
                        }
                    }
                    // The merchant and the terminal's number the activation gave, as the activation's answer reads them.
                    store.setMerchantCredentials(merchantId, store.getApiPassword());
                    if (device.has("sourceTerminalId")) {
                        store.setSourceTerminalId(device.get("sourceTerminalId").getAsInt());
                    }
                    store.setAuthDeviceActivated(true);
                    DeviceStateStore.getInstance().setMerchantId(merchantId);
                    DeviceStateStore.getInstance().setTerminalId(terminalId);
                    AuthCallbacks.ActivationListener listener = activationListener();
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } catch (RuntimeException e) {
                    Logger2.error(e);
                    TransactionError2 error = new TransactionError2(ErrorCode.API_ERROR);
                    error.detail = json;
                    deliverActivationError(error);
                }
            }
        };
    }

    /** The error of a refused activation: an unknown code gets its message, any other refusal none. */
    private static TransactionError2 activationError(String json) {
        TransactionError2 error = new TransactionError2(ErrorCode.API_ERROR);
        error.detail = json;
        try {
            JsonElement reply = JsonParser.parseString(json);
            if (reply.isJsonObject() && UNKNOWN_CODE_ERROR.equals(text(reply.getAsJsonObject(), "error"))) {
                error.message = AppContainer.getInstance().getContext().getString(R.string.auth_activation_code_unknown);
            }
        } catch (RuntimeException e) {
            Logger2.error(e);
        }
        return error;
    }

    private void deliverActivationError(TransactionError2 error) {
        AuthCallbacks.ActivationListener listener = activationListener();
        if (listener != null) {
            listener.onError(error);
        }
    }

    private synchronized AuthCallbacks.ActivationListener activationListener() {
        return activationListener;
    }

    /*
     * The device set-up's requests. They run on the set-up flow's request thread and block it until
     * the reply has come: a success gives the reply's data, a refusal an error with the HTTP status
     * and the reply's description, an unreachable service a failure.
     */

    /**
     * The device's assignment: the merchant and terminal the back end assigned to the serial number
     * (kept in the device state) and the device's status (null when it has none).
     */
    public RequestResult<DeviceStatusResult> requestDeviceAssignment(String serialNumber) {
        RequestResult<JsonObject> reply = deviceRequest(serialNumber, null);
        if (!(reply instanceof RequestResult.Data<JsonObject> data)) {
            return retyped(reply);
        }
        JsonObject device = data.getValue();
        String merchantId = text(device, "merchantId");
        String terminalId = text(device, "terminalId");
        if (merchantId != null && terminalId != null) {
            DeviceStateStore.getInstance().setMerchantId(merchantId);
            DeviceStateStore.getInstance().setTerminalId(terminalId);
        }
        return new RequestResult.Data<>(new DeviceStatusResult(status(text(device, "status"))));
    }

    /**
     * Assigns the device to the source (a code): a POST of {"source"} to the device's assignment,
     * which the back end keeps; the answer is the assignment it kept ({"serialNumber","source",...}).
     */
    public RequestResult<JsonObject> requestAssignment(String serialNumber, String source) {
        JsonObject body = new JsonObject();
        body.addProperty("source", source);
        return deviceRequest(serialNumber, "assignment", RequestBody.create(body.toString(), okhttp3.MediaType.get("application/json")));
    }

    /** The device's activation status, asked afresh: the back end keeps the device activated. */
    public RequestResult<Unit> requestDeviceActivation(String serialNumber) {
        RequestResult<JsonObject> reply = deviceRequest(serialNumber, "activation");
        if (!(reply instanceof RequestResult.Data<JsonObject> data)) {
            return retyped(reply);
        }
        JsonElement activated = data.getValue().get("activated");
        if (activated == null || !activated.isJsonPrimitive() || !activated.getAsBoolean()) {
            return new RequestResult.Error<>(new RequestResult.ErrorInfo(404, null, data.getValue().toString()));
        }
        new SettingsStore().setAuthDeviceActivated(true);
        return new RequestResult.Data<>(Unit.INSTANCE);
    }

    /** The device's live status (null for one this app does not know). */
    public RequestResult<DeviceProtos.DeviceStatusSnapshot> requestDeviceStatus(String serialNumber) {
        RequestResult<JsonObject> reply = deviceRequest(serialNumber, "status");
        if (!(reply instanceof RequestResult.Data<JsonObject> data)) {
            return retyped(reply);
        }
        return new RequestResult.Data<>(status(text(data.getValue(), "status")));
    }

    /**
     * The key-injection parameters the back end keeps for the device's terminal: each key's name
     * (e.g. PIN, MAC) and its value (hex).
     */
    public RequestResult<Map<String, String>> requestKeyInjectionParameters(String serialNumber) {
        RequestResult<JsonObject> reply = deviceRequest(serialNumber, "keys");
        if (!(reply instanceof RequestResult.Data<JsonObject> data)) {
            return retyped(reply);
        }
        JsonElement keys = data.getValue().get("keys");
        if (keys == null || !keys.isJsonObject() || keys.getAsJsonObject().isEmpty()) {
            return new RequestResult.Error<>(new RequestResult.ErrorInfo(200, null, data.getValue().toString()));
        }
        Map<String, String> values = new LinkedHashMap<>();
        keys.getAsJsonObject().entrySet().forEach(key -> values.put(key.getKey(), key.getValue().getAsString()));
        return new RequestResult.Data<>(values);
    }

    /**
     * Updates the terminal's parameters (merchant names, currency, country, culture, terminal
     * number) from those the back end keeps for the device's terminal: they are stored as the
     * terminal's (SettingsStore.setParams). A store that does not commit them is error -10.
     */
    public RequestResult<ResellerParams> updateTerminalParameters(String serialNumber) {
        RequestResult<JsonObject> reply = deviceRequest(serialNumber, "parameters");
        if (!(reply instanceof RequestResult.Data<JsonObject> data)) {
            return retyped(reply);
        }
        ResellerParams params = new JsonMapper().fromJson(data.getValue().toString(), ResellerParams.class);
        if (!new SettingsStore().setParams(params)) {
            return new RequestResult.Error<>(new RequestResult.ErrorInfo(-10, null, "The terminal parameters were not stored"));
        }
        return new RequestResult.Data<>(params);
    }

    /**
     * The card parameters of a domestic scheme ("CB" or "CONECS") for the device, as the back end
     * keeps them: {"contact","contactless"}, each a CardParams.
     */
    public RequestResult<JsonObject> fetchSchemeParameters(String serialNumber, String scheme) {
        return deviceRequest(serialNumber, "schemes/" + scheme);
    }

    private static DeviceProtos.DeviceStatusSnapshot status(String name) {
        if (name == null) {
            return null;
        }
        try {
            return DeviceProtos.DeviceStatusSnapshot.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** An error or failure as the result of another request. */
    static <T> RequestResult<T> retyped(RequestResult<?> reply) {
        if (reply instanceof RequestResult.Error<?> error) {
            return new RequestResult.Error<>(error.getValue());
        }
        return new RequestResult.Failure<>(((RequestResult.Failure<?>) reply).getValue());
    }

    /**
     * A GET, with the bearer token, of the device's resource under the serial number; a device
     * without a serial number gets the serial-number error.
     */
    private RequestResult<JsonObject> deviceRequest(String serialNumber, String resource) {
        return deviceRequest(serialNumber, resource, null);
    }

    /** The same request, a POST of the body where there is one. */
    private RequestResult<JsonObject> deviceRequest(String serialNumber, String resource, RequestBody post) {
        if (serialNumber == null || serialNumber.isEmpty()) {
            return new RequestResult.Error<>(new RequestResult.ErrorInfo(0, ErrorEvent.DEVICE_SERIAL_NUMBER_ERROR, null));
        }
        HttpUrl url;
        try {
            HttpUrl.Builder builder = HttpUrl.get(new SettingsStore().getAuthBaseUrl()).resolve(DEVICES_PATH)
                .newBuilder().addPathSegment(serialNumber);
            if (resource != null) {
                builder.addPathSegments(resource);
            }
            url = builder.build();
        } catch (IllegalArgumentException e) {
            return new RequestResult.Failure<>(e);
        }
        Request.Builder request = post != null ? authorised(url, accountAccessToken()).post(post) : authorised(url, accountAccessToken()).get();
        try (Response response = AppContainer.getContainer().getNetwork().getHttpClient().newCall(request.build()).execute()) {
            ResponseBody responseBody = response.body();
            String json = responseBody != null ? responseBody.string() : "";
            JsonElement body;
            try {
                body = JsonParser.parseString(json);
            } catch (RuntimeException e) {
                body = null;
            }
            if (!response.isSuccessful()) {
                String message = body != null && body.isJsonObject() ? text(body.getAsJsonObject(), "error_description") : null;
                return new RequestResult.Error<>(new RequestResult.ErrorInfo(response.code(), null, message));
            }
            if (body == null || !body.isJsonObject()) {
                return new RequestResult.Error<>(new RequestResult.ErrorInfo(response.code(), null, json));
            }
            return new RequestResult.Data<>(body.getAsJsonObject());
        } catch (IOException e) {
            Logger2.debug(url.encodedPath() + " request failed: " + e);
            return new RequestResult.Failure<>(e);
        }
    }

    /**
     * Switches the device, now at the terminal, to the merchant in the given currency: a POST with the
     * account's bearer token, on the calling thread. The service's token and the merchant and terminal
     * it moved the device to are kept as the account's tokens and the activated device's, then the
     * token listener gets the token; a refusal goes to it as an API_ERROR with the service's reason.
     * Throws when the service cannot be reached.
     */
    public void switchMerchant(String merchantId, String terminalId, String currencyCode) throws IOException {
        String serialNumber = AppContainer.getInstance().getSerialNumber();
        RequestBody body = new FormBody.Builder()
            .add("merchant_id", merchantId != null ? merchantId : "")
            .add("terminal_id", terminalId != null ? terminalId : "")
            .add("currency_code", currencyCode)
            .add("serial_number", serialNumber != null ? serialNumber : "")
            .build();
        HttpUrl url = HttpUrl.get(new SettingsStore().getAuthBaseUrl()).resolve(SWITCH_MERCHANT_PATH);
        Request request = authorised(url, accountAccessToken()).post(body).build();
        try (Response response = AppContainer.getContainer().getNetwork().getHttpClient().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String json = responseBody != null ? responseBody.string() : "";
            if (!response.isSuccessful()) {
                TransactionError2 error = new TransactionError2(ErrorCode.API_ERROR);
                try {
                    JsonElement refusal = JsonParser.parseString(json);
                    if (refusal != null && refusal.isJsonObject()) {
                        error.message = text(refusal.getAsJsonObject(), "error_description");
                    }
                } catch (RuntimeException e) {
                    Logger2.error(e);
                }
                error.detail = json;
                deliverTokenError(error);
                return;
            }
            JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
            AuthToken2 token = new JsonMapper().fromJson(json, AuthToken2.class);
            SettingsStore store = new SettingsStore();
            store.setAccessToken(token.getAccessToken());
            store.setRefreshToken(token.getRefreshToken());
            store.setSelectedMerchant(text(reply, "merchantId"), text(reply, "terminalId"));
            DeviceStateStore.getInstance().setMerchantId(text(reply, "merchantId"));
            DeviceStateStore.getInstance().setTerminalId(text(reply, "terminalId"));
            deliverToken(token);
        }
    }

    /**
     * Polls the service for the authorisation of the given device code (the token endpoint's device
     * code grant); the poll listener gets the reply: a token, stored as login stores it; the
     * service's authorization_pending or slow_down; any other refusal, or none, a failure.
     */
    public void pollAuthorization(String deviceCode) {
        AuthCallbacks.PollCallback callback;
        synchronized (this) {
            callback = pollCallback;
        }
        if (callback == null) {
            return;
        }
        Request request = tokenRequest(new SettingsStore().getAuthBaseUrl(),
            new FormBody.Builder().add("grant_type", "urn:ietf:params:oauth:grant-type:device_code")
                .add("device_code", deviceCode != null ? deviceCode : "").build());
        AppContainer.getContainer().getNetwork().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(new TransactionError2(ErrorCode.CONNECTION_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json;
                try (ResponseBody responseBody = response.body()) {
                    json = responseBody != null ? responseBody.string() : "";
                }
                TransactionError2 error = new TransactionError2(ErrorCode.API_ERROR);
                error.detail = json;
                try {
                    JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
                    if (response.isSuccessful() && text(reply, "access_token") != null) {
                        AuthToken2 token = new JsonMapper().fromJson(json, AuthToken2.class);
                        new SettingsStore().setUserToken(token);
                        new SettingsStore().setToken(token);
                        callback.onSuccess();
                    } else if ("authorization_pending".equals(text(reply, "error"))) {
                        callback.onPending();
                    } else if ("slow_down".equals(text(reply, "error"))) {
                        callback.onSlowDown(error);
                    } else {
                        callback.onFailure(error);
                    }
                } catch (RuntimeException e) {
                    callback.onFailure(error);
                }
            }
        });
    }
}

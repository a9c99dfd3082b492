package unnamed;

import java.io.IOException;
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

    /** Asks the service whether a user exists for the token of the given type; the user-exists listener gets the reply. */
    public void checkUserExists(String token, String tokenType) {
        throw new UnsupportedOperationException("Checking a user with the account service comes with its job");
    }

    /** Asks the service for the signed-in user's accounts; the account-list listener gets the reply. */
    public void requestAccounts() {
        throw new UnsupportedOperationException("Requesting accounts from the account service comes with its job");
    }

    /** Asks the service for the chosen account's details and tokens; the account-details listener gets the reply. */
    public void requestAccountDetails() {
        throw new UnsupportedOperationException("Requesting account details from the account service comes with its job");
    }

    /**
     * Signs in with a user name and password: a password-grant request to the token endpoint of
     * the stored auth base URL (SettingsStore.getAuthBaseUrl), with the user client's Basic
     * credentials. The token listener gets the reply: a token, stored as the user's token, or an
     * error (API_ERROR for a refusal, CONNECTION_ERROR when the service cannot be reached).
     */
    public void login(String username, String password) {
        HttpUrl url;
        try {
            url = HttpUrl.get(new SettingsStore().getAuthBaseUrl()).resolve(TOKEN_PATH);
        } catch (IllegalArgumentException e) {
            Logger2.error(e);
            deliverTokenError(new TransactionError2(ErrorCode.CONNECTION_ERROR));
            return;
        }
        RequestBody body = new FormBody.Builder()
            .add("grant_type", "password")
            .add("username", username != null ? username : "")
            .add("password", password != null ? password : "")
            .build();
        Request request = new Request.Builder()
            .url(url)
            .header("Authorization", Credentials.basic(AuthProvider.USER_CLIENT_ID, AuthProvider.USER_CLIENT_SECRET))
            .post(body)
            .build();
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
                    deliverToken(token);
                } catch (RuntimeException e) {
                    Logger2.error(e);
                    deliverTokenError(new TransactionError2(ErrorCode.API_ERROR));
                }
            }
        });
    }

    /** Asks the service which actions the account allows; the accounts-allowed listener gets the reply. */
    public void checkAllowedActions() {
        throw new UnsupportedOperationException("Checking allowed actions with the account service comes with its job");
    }

    /** Activates the device with the activation code of a deep link; the activation listener gets the reply. */
    public void activateDeepLink(String activationCode) {
        throw new UnsupportedOperationException("Deep-link activation with the account service comes with its job");
    }

    /** Activates the point of sale with its activation code; the activation listener gets the reply. */
    public void activatePos(String activationCode) {
        throw new UnsupportedOperationException("POS activation with the account service comes with its job");
    }

    /** Switches to another merchant and terminal in the given currency; the token listener gets the reply. */
    public void switchMerchant(String merchantId, String terminalId, String currencyCode) throws IOException {
        throw new UnsupportedOperationException("Switching merchant with the account service comes with its job");
    }

    /** Polls the service for the authorisation of the given device code; the poll listener gets the reply. */
    public void pollAuthorization(String deviceCode) {
        throw new UnsupportedOperationException("Polling authorisation with the account service comes with its job");
    }
}

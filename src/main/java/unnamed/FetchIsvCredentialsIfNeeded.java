package unnamed;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Makes sure the ISV credentials are there before an alternative payment's sale when the terminal
 * sells for an ISV's merchants; a terminal selling for itself needs none.
 */
public class FetchIsvCredentialsIfNeeded {
    private final SettingsStore settingsStore;

    public FetchIsvCredentialsIfNeeded(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
    }

    /**
     * A success when no ISV credentials are needed, or once the stored ISV token is renewed with its
     * refresh token (the back end's token endpoint, as the account's token is, SessionRepository) and kept; else the
     * failure that stopped them: UNAUTHORISED for a token the back end refuses or that cannot be
     * renewed, CONNECTION_ERROR when the back end gives no answer.
     */
    public TransactionResult fetch() {
        AuthToken2 isvToken = settingsStore.getIsvToken();
        if (isvToken == null || isvToken.getAccessToken() == null || isvToken.getAccessToken().isEmpty()) {
            return new TransactionResult.TransactionSuccess();
        }
        if (isvToken.getRefreshToken() == null || isvToken.getRefreshToken().isEmpty()) {
            return new TransactionResult.TransactionFailure(new PaymentError(ErrorType.UNAUTHORISED));
        }
        Request request = AccountApiClient.tokenRequest(settingsStore.getAuthBaseUrl(),
            new FormBody.Builder().add("grant_type", "refresh_token").add("refresh_token", isvToken.getRefreshToken()).build());
        try (Response response = AppContainer.getContainer().getNetwork().getHttpClient().newCall(request).execute();
             ResponseBody body = response.body()) {
            AuthToken2 renewed = response.isSuccessful() && body != null ? new JsonMapper().fromJson(body.string(), AuthToken2.class) : null;
            if (renewed == null || renewed.getAccessToken() == null) {
                return new TransactionResult.TransactionFailure(new PaymentError(ErrorType.UNAUTHORISED));
            }
            settingsStore.setIsvToken(renewed);
            return new TransactionResult.TransactionSuccess();
        } catch (IOException e) {
            return new TransactionResult.TransactionFailure(new PaymentError(ErrorType.CONNECTION_ERROR));
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltatec.spoc.payments.internal.client.login.appauth.AppAuthException;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenResponse;

/**
 * Signs the user in through OpenID AppAuth: makes the intent that opens the authorization page,
 * then exchanges the returned authorization code for tokens. The tokens, or the failure, go to
 * the token listener registered on the account client.
 */
public class AppAuthClient {
    private final AuthorizationService service;
    private final AuthorizationServiceConfiguration configuration;
    private final String clientId;
    private final Uri redirectUri;
    private final AccountApiClient accountClient;

    public AppAuthClient(Context context, AuthorizationServiceConfiguration configuration, String clientId, Uri redirectUri, AccountApiClient accountClient) {
        this.service = new AuthorizationService(context);
        this.configuration = configuration;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.accountClient = accountClient;
    }

    /** Makes the authorization request's intent; the login hint is left out when empty. */
    public void requestLoginIntent(String loginHint, AuthCallbacks.AppAuthIntentCallback callback) {
        try {
            AuthorizationRequest.Builder builder = new AuthorizationRequest.Builder(configuration, clientId, ResponseTypeValues.CODE, redirectUri);
            if (loginHint != null && !loginHint.isEmpty()) {
                builder.setLoginHint(loginHint);
            }
            Intent intent = service.getAuthorizationRequestIntent(builder.build());
            callback.onIntent(intent);
        } catch (RuntimeException e) {
            callback.onError(new AppAuthException("cannot make the authorization intent", e));
        }
    }

    /**
     * Records the authorization outcome in the state and, when the user authorized, exchanges the
     * code for tokens.
     */
    public void handleAuthorizationResponse(AuthorizationResponse response, AuthorizationException exception, AuthState authState) {
        authState.update(response, exception);
        if (response == null) {
            accountClient.deliverTokenError(new TransactionError2(ErrorCode.API_ERROR, exception != null ? exception.getMessage() : null));
            return;
        }
        service.performTokenRequest(response.createTokenExchangeRequest(), (tokenResponse, tokenException) -> {
            authState.update(tokenResponse, tokenException);
            if (tokenResponse == null) {
                accountClient.deliverTokenError(new TransactionError2(ErrorCode.API_ERROR, tokenException != null ? tokenException.getMessage() : null));
            } else {
                accountClient.deliverToken(toAuthToken(tokenResponse));
            }
        });
    }

    private static AuthToken2 toAuthToken(TokenResponse response) {
        AuthToken2 token = new AuthToken2();
        token.access_token = response.accessToken;
        token.token_type = response.tokenType;
        token.refresh_token = response.refreshToken;
        if (response.accessTokenExpirationTime != null) {
            token.expires_in = Math.max(0L, (response.accessTokenExpirationTime - System.currentTimeMillis()) / 1000L);
        }
        return token;
    }
}

package unnamed;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The signed-in account's session: its token's status and the refresh of the token before it expires. */
public class SessionRepository {
    private static final String TOKEN_PATH = "connect/token";

    /** What the account token's status called for. */
    public enum TokenStatus {
        /** No account token is kept (no account signed in). */
        NONE,
        /** The token lives longer than one refresh interval yet. */
        VALID,
        /** The token was near its expiry (or past it) and was refreshed. */
        REFRESHED,
        /** The back end refused the refresh token: the account must sign in again. */
        REFUSED
    }

    /**
     * Looks at the account token's expiry and refreshes the token once it expires within one refresh
     * interval; the new tokens and expiry are kept. Throws where the back end gave no answer or a temporary error.
     */
    public TokenStatus checkAccountToken() throws IOException {
        SettingsStore settings = new SettingsStore();
        String refreshToken = settings.getRefreshToken();
        if (refreshToken == null || refreshToken.isEmpty()) {
            return TokenStatus.NONE;
        }
        long left = settings.getTokenExpiry() - System.currentTimeMillis();
        if (left > settings.getRefreshInterval() * 1000L) {
            return TokenStatus.VALID;
        }
        Request request = new Request.Builder()
            .url(HttpUrl.get(settings.getAuthBaseUrl()).resolve(TOKEN_PATH))
            .header("Authorization", Credentials.basic(AuthProvider.USER_CLIENT_ID, AuthProvider.USER_CLIENT_SECRET))
            .post(new FormBody.Builder().add("grant_type", "refresh_token").add("refresh_token", refreshToken).build())
            .build();
        try (Response response = AppContainer.getContainer().getNetwork().getHttpClient().newCall(request).execute();
             ResponseBody body = response.body()) {
            String json = body != null ? body.string() : "";
            if (!response.isSuccessful()) {
                if (response.code() >= 500 || response.code() == 429) {
                    throw new IOException("The account token's refresh failed with HTTP " + response.code());
                }
                Logger2.warn("The account token's refresh was refused: %s", json);
                return TokenStatus.REFUSED;
            }
            AuthToken2 token = new JsonMapper().fromJson(json, AuthToken2.class);
            if (token == null || token.getAccessToken() == null) {
                return TokenStatus.REFUSED;
            }
            settings.setAccessToken(token.getAccessToken());
            settings.setRefreshToken(token.getRefreshToken());
            settings.setTokenExpiry(System.currentTimeMillis() + token.expires_in * 1000L);
            return TokenStatus.REFRESHED;
        }
    }
}

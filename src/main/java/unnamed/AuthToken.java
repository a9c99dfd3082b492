package unnamed;

/** An OAuth token as the token endpoint returns it. */
public class AuthToken {
    public String access_token;
    public String token_type;
    public long expires_in;
    public String refresh_token;

    public String getAccessToken() {
        return access_token;
    }

    /** The token's type, e.g. "Bearer", as the Authorization value starts with it. */
    public String getTokenType() {
        return token_type;
    }

    public String getRefreshToken() {
        return refresh_token;
    }
}

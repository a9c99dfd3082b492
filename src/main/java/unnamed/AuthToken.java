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

    public String getRefreshToken() {
        return refresh_token;
    }
}

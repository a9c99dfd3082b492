package unnamed;

/**
 * The backend's answer to a card token request, delivered by the token flow; TokenMapper turns it
 * into the session's token data.
 */
public class TokenResponse {
    public TokenResponse() {
    }
}

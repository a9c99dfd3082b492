package unnamed;

/**
 * Turns a card token response into the session's token data, starting from the token data the
 * session already holds (null when it has none).
 */
public final class TokenMapper {
    private TokenMapper() {
    }

    public static TokenData map(TokenResponse response, TokenData current) {
        throw new UnsupportedOperationException("mapping the token response comes with the token job");
    }
}

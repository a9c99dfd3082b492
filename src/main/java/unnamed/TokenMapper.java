package unnamed;

/**
 * Turns a card token response into the session's token data, starting from the token data the
 * session already holds (null when it has none): what the response carries replaces what was held,
 * what it leaves out is kept.
 */
public final class TokenMapper {
    private TokenMapper() {
    }

    public static TokenData map(TokenResponse response, TokenData current) {
        TokenData token = current != null ? current : new TokenData();
        AuthToken auth = response.getAuthData();
        if (auth != null && auth.getAccessToken() != null) {
            token.token = auth.getAccessToken();
            token.tokenType = auth.getTokenType();
        }
        if (response.getTerminalId() != null) {
            token.terminalId = response.getTerminalId();
        }
        if (response.getMerchantId() != null) {
            token.merchantId = response.getMerchantId();
        }
        return token;
    }
}

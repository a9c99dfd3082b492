package unnamed;

/**
 * The signed-in session the API client sends its requests under: the session's access token, its
 * id, the merchant and terminal it belongs to, and whether it is a custom (account) session.
 */
public class AuthSession {
    public String tokenType;
    public String accessToken;
    public String sessionId;
    public SessionInfo sessionInfo;
    public boolean customSession;

    /** Whether the session holds an access token. */
    public boolean hasToken() {
        return accessToken != null && !accessToken.isEmpty();
    }

    /** The Authorization value: the token type, a space and the access token. */
    public String getAuthHeader() {
        return tokenType + " " + accessToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Whether the session's merchant and terminal are known. */
    public boolean isSessionReady() {
        return sessionInfo != null;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public boolean isCustomSession() {
        return customSession;
    }

    /** The merchant and terminal of the session, and the customer of a custom session. */
    public static class SessionInfo {
        public String merchantId;
        public String terminalId;
        public Customer customer;

        public String getMerchantId() {
            return merchantId;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public Customer getCustomer() {
            return customer;
        }
    }

    /** The account a custom session is for. */
    public static class Customer {
        public String id;

        public String getId() {
            return id;
        }
    }
}

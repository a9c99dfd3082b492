package unnamed;

/**
 * Where the terminal's API credentials come from: the merchant's own client credentials, or an
 * ISV (independent software vendor) that holds them for the merchant.
 */
public abstract class CredentialsSource {
    private final boolean resellerOrder;

    protected CredentialsSource(boolean resellerOrder) {
        this.resellerOrder = resellerOrder;
    }

    /** Whether a reseller order has to be placed before the credentials are ready. */
    public boolean requiresResellerOrder() {
        return resellerOrder;
    }

    /** Credentials of the merchant's own API client. */
    public static final class ClientCredentials extends CredentialsSource {
        private final String clientId;

        public ClientCredentials(String clientId, boolean resellerOrder) {
            super(resellerOrder);
            this.clientId = clientId;
        }

        public String getClientId() {
            return clientId;
        }
    }

    /** Credentials held by an ISV for the merchant. */
    public static final class Isv extends CredentialsSource {
        public Isv(boolean resellerOrder) {
            super(resellerOrder);
        }
    }
}

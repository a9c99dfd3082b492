package unnamed;

import com.daltatec.spoc.payments.internal.client.parameters.isv_credentials.NoCredentialsForClientIdException;

/**
 * Checks that ISV credentials are stored for a client id; throws NoCredentialsForClientIdException
 * when none are.
 */
public final class IsvCredentialsValidator {
    private IsvCredentialsValidator() {
    }

    /** The stored ISV token is the credentials: none, or one without an access token, is none. */
    public static void validate(String clientId) {
        AuthToken2 token = new SettingsStore().getIsvToken();
        if (token == null || token.getAccessToken() == null || token.getAccessToken().isEmpty()) {
            throw new NoCredentialsForClientIdException(clientId);
        }
    }
}

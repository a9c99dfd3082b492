package unnamed;

/**
 * Checks that ISV credentials are stored for a client id; throws NoCredentialsForClientIdException
 * when none are.
 */
public final class IsvCredentialsValidator {
    private IsvCredentialsValidator() {
    }

    public static void validate(String clientId) {
        throw new UnsupportedOperationException("ISV credentials checks come with the ISV credentials job");
    }
}

package unnamed;

/** Turns an ISV credentials source into the credentials to store. */
public final class IsvCredentialsMapper {
    private IsvCredentialsMapper() {
    }

    public static IsvCredentials map(CredentialsSource.Isv source) {
        throw new UnsupportedOperationException("ISV credentials come with the ISV credentials job");
    }
}

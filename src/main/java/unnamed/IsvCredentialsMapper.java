package unnamed;

/** Turns an ISV credentials source into the credentials to store. */
public final class IsvCredentialsMapper {
    private IsvCredentialsMapper() {
    }

    /** The ISV's credentials: the ISV token the settings keep. */
    public static IsvCredentials map(CredentialsSource.Isv source) {
        return new IsvCredentials(new SettingsStore().getIsvToken());
    }
}

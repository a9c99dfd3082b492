package unnamed;

/** Keeps the ISV credentials last saved, until they are cleared. */
public class IsvCredentialsStore {
    private IsvCredentials credentials;

    public synchronized void save(IsvCredentials credentials) {
        this.credentials = credentials;
    }

    public synchronized void clear() {
        credentials = null;
    }
}

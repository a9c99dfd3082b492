package unnamed;

/**
 * Makes sure the ISV credentials are there before an alternative payment's sale when the terminal
 * sells for an ISV's merchants; a terminal selling for itself needs none.
 */
public class FetchIsvCredentialsIfNeeded {
    private final SettingsStore settingsStore;

    public FetchIsvCredentialsIfNeeded(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
    }

    /** A success when no ISV credentials are needed (or they are there), else the failure that stopped them. */
    public TransactionResult fetch() {
        AuthToken2 isvToken = settingsStore.getIsvToken();
        if (isvToken == null || isvToken.getAccessToken() == null || isvToken.getAccessToken().isEmpty()) {
            return new TransactionResult.TransactionSuccess();
        }
        throw new UnsupportedOperationException("The ISV merchant's credentials come with their job");
    }
}

package unnamed;

/** The API credentials an ISV (independent software vendor) holds for the merchant, as they are stored: its token. */
public class IsvCredentials {
    public final AuthToken2 token;

    public IsvCredentials(AuthToken2 token) {
        this.token = token;
    }
}

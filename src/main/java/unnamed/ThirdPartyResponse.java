package unnamed;

/**
 * The response sent back to the app that made a third-party request; a null error marks success.
 */
public class ThirdPartyResponse {
    public ThirdPartyResponse() {
    }
}

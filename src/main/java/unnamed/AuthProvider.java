package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The backend's hosts and the OAuth clients the app signs in with, and the Basic authorization
 * built from a merchant's id and API password. The hosts here are placeholders on the reserved
 * .example domain and the client credentials are empty: the real values come with the
 * environment configuration.
 */
public class AuthProvider {
    /** The name of the default Firebase app (FirebaseApp.DEFAULT_APP_NAME), which sign-out uses. */
    public static final String DEFAULT = com.google.firebase.FirebaseApp.DEFAULT_APP_NAME;

    /** The host requests go to until a request method sets its own. */
    public static final String DEFAULT_BASE_URL = "https://www.payments.example/";
    /** The payment API's host. */
    public static final String API_BASE_URL = "https://api.payments.example/";
    /** The second API host, used by the account and terminal requests. */
    public static final String API_BASE_URL_ALT = "https://api2.payments.example/";
    /** The OAuth token host. */
    public static final String AUTH_BASE_URL = "https://accounts.payments.example/";
    /** The host of the shared service. */
    public static final String SHARED_BASE_URL = "https://shared.payments.example/";

    /** The channel the app identifies itself with, sent in the ChannelId header. */
    public static final String CHANNEL_ID = "";
    /** The OAuth client that requests client-credentials tokens. */
    public static final String CLIENT_ID = "";
    public static final String CLIENT_SECRET = "";
    /** The OAuth client that requests the user's tokens. */
    public static final String USER_CLIENT_ID = "";
    public static final String USER_CLIENT_SECRET = "";

    /** The Authorization value "Basic base64(merchantId:apiPassword)". */
    public String buildBasicAuth(String merchantId, String apiPassword) {
        String credentials = merchantId + ":" + apiPassword;
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
    }
}

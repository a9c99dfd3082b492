package unnamed;

import com.google.firebase.FirebaseApp;

/** Looks up the providers the app signs in with. */
public final class ProviderUtils {
    private ProviderUtils() {
    }

    /** The Firebase app registered under the given name. */
    public static FirebaseApp getFirebaseApp(String name) {
        return FirebaseApp.getInstance(name);
    }
}

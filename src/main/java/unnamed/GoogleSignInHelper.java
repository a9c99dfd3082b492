package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Process-wide holder of the saved account and options. Both are loaded once from SignInStore and
 * kept in step with it.
 */
public final class GoogleSignInHelper {
    public static GoogleSignInHelper instance;

    public GoogleSignInAccount account;
    public final SignInStore client;
    public GoogleSignInOptions signInOptions;

    public GoogleSignInHelper(Context context) {
        this.client = SignInStore.getInstance(context);
        this.account = this.client.getSavedAccount();
        this.signInOptions = this.client.getSavedOptions();
    }

    public static synchronized GoogleSignInHelper getInstance(Context context) {
        // Uses the application context so the singleton keeps no reference to a shorter-lived
        // context.
        return getOrCreate(context.getApplicationContext());
    }

    /**
     * The context matters only on first creation; later calls return the existing instance.
     */
    public static synchronized GoogleSignInHelper getOrCreate(Context context) {
        GoogleSignInHelper googleSignInHelper;
        if (instance != null) {
            googleSignInHelper = instance;
        } else {
            instance = new GoogleSignInHelper(context);
            googleSignInHelper = instance;
        }
        return googleSignInHelper;
    }

    /**
     * The store is updated before the fields. Both writes happen under this instance's lock.
     */
    public final synchronized void signOut() {
        this.client.clear();
        this.account = null;
        this.signInOptions = null;
    }

    public final synchronized void saveSignIn(GoogleSignInOptions signInOptions, GoogleSignInAccount signInAccount) {
        this.client.save(signInAccount, signInOptions);
        this.account = signInAccount;
        this.signInOptions = signInOptions;
    }
}

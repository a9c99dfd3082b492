/*
 * Keeps one process-wide copy of the saved Google sign-in account and options, backed by the Play
 * services sign-in Storage. The first getInstance or getOrCreate call creates the instance and
 * loads both saved values from storage. saveSignIn and signOut then update storage and the cached
 * fields together while holding the instance lock.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;

public final class GoogleSignInHelper {
    public static GoogleSignInHelper instance;

    public GoogleSignInAccount account;
    public final Storage client;
    public GoogleSignInOptions signInOptions;

    public GoogleSignInHelper(Context context) {
        this.client = Storage.getInstance(context);
        this.account = this.client.getSavedDefaultGoogleSignInAccount();
        this.signInOptions = this.client.getSavedDefaultGoogleSignInOptions();
    }

    public static synchronized GoogleSignInHelper getInstance(Context context) {
        // Only the application context is passed on, so the cached singleton does not keep an
        // Activity alive.
        return getOrCreate(context.getApplicationContext());
    }

    /**
     * The lock on the class lets only one instance ever be created; once it exists, the context
     * argument is ignored.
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

    public final synchronized void signOut() {
        // The stored account and options are cleared first, then the cached copies are nulled to
        // match.
        this.client.clear();
        this.account = null;
        this.signInOptions = null;
    }

    public final synchronized void saveSignIn(GoogleSignInOptions signInOptions, GoogleSignInAccount signInAccount) {
        // Storage is written before the cached fields change.
        this.client.saveDefaultGoogleSignInAccount(signInAccount, signInOptions);
        this.account = signInAccount;
        this.signInOptions = signInOptions;
    }
}

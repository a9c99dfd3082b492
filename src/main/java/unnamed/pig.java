package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

public class pig {
    /**
     * The password of the app's key store (oig) and of its key managers (nig): made at random the
     * first time it is asked for, then kept in the app's private preferences.
     */
    public static char[] a() {
        SharedPreferences preferences = AppContainer.getInstance().getContext()
            .getSharedPreferences("key_store", Context.MODE_PRIVATE);
        String password = preferences.getString("password", null);
        if (password == null) {
            byte[] secret = new byte[24];
            new SecureRandom().nextBytes(secret);
            password = Base64.encodeToString(secret, Base64.NO_WRAP);
            preferences.edit().putString("password", password).apply();
        }
        return password.toCharArray();
    }
}

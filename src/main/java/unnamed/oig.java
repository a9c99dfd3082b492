package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public class oig {
    /**
     * The app's key store (its client certificates, which nig's key managers and rig's trust
     * managers read), kept in the app's files as "keystore" and opened with the password; an empty
     * store while none is kept.
     */
    public static KeyStore a(Context context, char[] password) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            File file = new File(context.getFilesDir(), "keystore");
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    keyStore.load(in, password);
                }
            } else {
                keyStore.load(null, password);
            }
            return keyStore;
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

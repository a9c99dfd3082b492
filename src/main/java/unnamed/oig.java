package unnamed;

import android.content.Context;
import java.security.KeyStore;

public class oig {
    public static KeyStore a(Context context, char[] password) {
        // What this provides (its type, and for the key store, which store and password) is not known yet.
        throw new UnsupportedOperationException("oig: not known yet");
    }
}

package unnamed;

import android.content.Context;
import java.security.KeyStore;

public class oig {
    public static KeyStore a(Context p0, Object p1) {
        return null;
    }
}

package unnamed;

import android.content.Context;

public class gj7 {
    public static d2a a(Context p0) {
        return null;
    }
}

package unnamed;

import android.content.Context;

public class x0e {
    public static v0e a(w0e p0, Context p1) {
        return null;
    }
}

package unnamed;

import android.content.Context;

public class ngi {
    public static udi a(Context p0, pac p1) {
        return null;
    }
}

package unnamed;

import android.content.Context;

public class cgi {
    public static up5 a(Context p0, e04 p1) {
        return null;
    }
}

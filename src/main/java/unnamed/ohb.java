package unnamed;

import android.content.Context;

public class ohb {
    public static ex a(Context p0, gmf p1) {
        return null;
    }
}

package unnamed;

import android.content.Context;

public class uhb {
    public static wy a(Context p0, in7 p1, gmf p2) {
        return null;
    }
}

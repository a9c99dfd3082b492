package unnamed;

import android.content.Context;

public class qhb {
    public static lx a(Context p0, in7 p1, gmf p2, g48 p3) {
        return null;
    }
}

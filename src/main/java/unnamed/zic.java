package unnamed;

import android.content.Context;

public class zic {
    public static pac a(Context p0, rx4 p1, cmf p2, lx p3, gmf p4, evc p5, qs4 p6, dagger.Lazy<zu3> p7, d2a p8) {
        return null;
    }
}

package unnamed;

import android.content.Context;

public class dgi {
    public static wp5 a(Context p0, cmf p1, rx4 p2, ut4 p3) {
        return null;
    }
}

package unnamed;

import android.content.Context;

public class jgi {
    public static rq5 a(Context p0, lq5 p1, hdi p2, z1g p3, dagger.Lazy<zu3> p4) {
        return null;
    }
}

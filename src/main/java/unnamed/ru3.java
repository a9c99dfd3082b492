package unnamed;

import android.content.Context;

public class ru3 {
    public static ag a(Context p0, kx p1, ao0 p2, gf p3, g5j p4, lu3 p5) {
        return null;
    }
}

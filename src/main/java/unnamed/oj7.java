package unnamed;

import android.content.Context;

public class oj7 {
    public static u9j a(Context p0, gmf p1, d2a p2, qe9 p3, i9c p4, qsc p5) {
        return null;
    }
}

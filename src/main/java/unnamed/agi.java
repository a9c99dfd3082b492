package unnamed;

import android.content.Context;

public class agi {
    public static q90 a(Context p0, cmf p1, rx4 p2, j90 p3, hdi p4, z1g p5) {
        return null;
    }
}

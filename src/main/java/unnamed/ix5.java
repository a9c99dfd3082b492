package unnamed;

import android.content.Context;

public class ix5 {
    public static pv5 a(gx5 p0, Context p1) {
        return null;
    }
}

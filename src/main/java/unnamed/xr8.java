package unnamed;

import android.content.Context;

public class xr8 {
    public static vr8 a(wr8 p0, Context p1, as8 p2, y9i p3) {
        return null;
    }
}

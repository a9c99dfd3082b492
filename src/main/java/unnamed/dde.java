package unnamed;

import android.content.Context;

public class dde {
    public static cq4 a(Context p0) {
        return null;
    }
}

package unnamed;

import android.content.Context;

public class ejc {
    public static ji4 a(Context p0, ia p1) {
        return null;
    }
}

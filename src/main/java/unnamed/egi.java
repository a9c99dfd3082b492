package unnamed;

import android.content.Context;

public class egi {
    public static dq5 a(Context p0, pac p1) {
        return null;
    }
}

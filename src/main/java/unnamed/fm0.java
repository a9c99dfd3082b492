package unnamed;

import android.content.Context;

public class fm0 {
    public static cm0 a(Context p0, qsc p1) {
        return null;
    }
}

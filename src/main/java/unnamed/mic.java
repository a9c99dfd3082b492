package unnamed;

import android.content.Context;

public class mic {
    public static mi0 a(Context p0, rx4 p1) {
        return null;
    }
}

package unnamed;

import android.content.Context;

public class shb {
    public static yx a(Context p0, gmf p1) {
        return null;
    }
}

package unnamed;

import android.content.Context;

public class fgi {
    public static fq5 a(Context p0, f8a p1) {
        return null;
    }
}

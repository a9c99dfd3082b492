package unnamed;

import android.content.Context;

public class fj7 {
    public static qe9 a(Context p0) {
        return null;
    }
}

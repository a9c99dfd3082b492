package unnamed;

import android.content.Context;

public class jjc {
    public static cmf a(Context p0) {
        return null;
    }
}

package unnamed;

import android.content.Context;

public class xw4 {
    public final Context p0;

    public xw4(Context p0) {
        this.p0 = p0;
    }
}

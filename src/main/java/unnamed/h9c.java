package unnamed;

import android.content.Context;

public class h9c implements a9c {
    public final Context p0;

    public h9c(Context p0) {
        this.p0 = p0;
    }
}

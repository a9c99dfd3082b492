package unnamed;

import android.content.Context;

public class g6f {
    public final Context p0;
    public final rx4 p1;

    public g6f(Context p0, rx4 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}

package unnamed;

import android.content.Context;

public class ep9 implements dp9 {
    public final bp9 p0;
    public final Context p1;

    public ep9(bp9 p0, Context p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}

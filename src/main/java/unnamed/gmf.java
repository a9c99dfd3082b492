package unnamed;

import android.content.Context;

public class gmf extends kl7 {
    public final Context context;

    public gmf(Context context) {
        this.context = context;
    }
}

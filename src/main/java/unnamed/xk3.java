package unnamed;

import android.content.Context;

public class xk3 {
    public static zdb a(Context p0) {
        return null;
    }
}

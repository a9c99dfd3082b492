package unnamed;

import android.content.Context;

/** Display helpers: the texts the payment screens show in the device's language. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** The string resource in the device's language. */
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}

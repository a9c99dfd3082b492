package unnamed;

import android.content.Context;

/** The screens' texts by resource id, as the history's display model reads them (DisplayUtils.getString). */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    /** The string resource in the device's language: DisplayUtils.getString. */
    public static String getString(Context context, int resId) {
        return DisplayUtils.getString(context, resId);
    }
}

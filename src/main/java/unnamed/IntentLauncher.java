package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Loads the screens' resources. */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    /** The drawable of the resource, for the context's theme. */
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** The colour of the resource (ARGB), for the context's theme. */
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}

// Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter of databinding-adapters (an AAR
// that no registry here serves). Only what the app's generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    /** The image view shows the drawable (none when it is null). */
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}

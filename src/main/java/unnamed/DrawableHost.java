/*
 * Contract for an object that takes four padding values, accepts a drawable and reports whether it
 * is ready.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHost {
     void setPadding(int px, int px1, int px2, int px3);

     boolean isReady();

     void setDrawable(Drawable drawable);
}

// Stand-in for androidx.databinding.adapters.Converters of databinding-adapters (an AAR that no
// registry here serves). Only what the app's generated bindings call.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {

    /** The one colour for every state. */
    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}

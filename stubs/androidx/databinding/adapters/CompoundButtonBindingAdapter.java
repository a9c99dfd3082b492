// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter of databinding-adapters
// (an AAR that no registry here serves). Only what the app's generated bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /** Checks or unchecks the button where its state differs. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}

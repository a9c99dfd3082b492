/*
 * Binds the pin_pad_toolbar view tree: bind looks up the start action, end action and cancel views
 * by id under the given root. It then hands them, with the root cast to ConstraintLayout, to the
 * private constructor, which keeps them in final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatec.spoc.payapp.R;

/** The pin_pad_toolbar layout's binding: its start and end actions and cancel. */
public final class PinPadToolbarBinding implements ViewBinding {
    public final ConstraintLayout clToolbar;
    public final ImageView ivStartAction;
    public final ImageView ivEndAction;
    public final TextView tvCancel;

    private PinPadToolbarBinding(ConstraintLayout clToolbar, ImageView ivStartAction, ImageView ivEndAction, TextView tvCancel) {
        this.clToolbar = clToolbar;
        this.ivStartAction = ivStartAction;
        this.ivEndAction = ivEndAction;
        this.tvCancel = tvCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return clToolbar;
    }

    public static PinPadToolbarBinding bind(View rootView) {
        // The view passed in must itself be the toolbar's ConstraintLayout, as PinPadBinding
        // passes its layoutToolbar view; any other type throws ClassCastException.
        return new PinPadToolbarBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.ivStartAction),
            rootView.findViewById(R.id.ivEndAction), rootView.findViewById(R.id.tvCancel));
    }
}

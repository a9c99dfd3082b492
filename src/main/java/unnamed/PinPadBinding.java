/*
 * Wraps an already inflated pin_pad view tree: the constructor looks each child view up by id once
 * and keeps it in a final field, so callers reach the views without repeated lookups. The toolbar
 * is bound as its own nested binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.PinKeyboardView;
import com.google.android.material.button.MaterialButton;

/**
 * The pin_pad layout's binding: the root, the draggable container with its drag handle and hint,
 * the toolbar, the prompt, the card application and its progress, the keyboard and continue.
 */
public final class PinPadBinding implements ViewBinding {
    public final ConstraintLayout clRoot;
    public final ConstraintLayout clDraggableContainer;
    public final View clTopDragHandle;
    public final ImageView lavHint;
    public final PinPadToolbarBinding layoutToolbar;
    public final TextView tvPinEnter;
    public final TextView tvCardApplication;
    public final ProgressBar pbCardApplication;
    public final PinKeyboardView keyboardPin;
    public final MaterialButton btnContinue;

    private PinPadBinding(View root) {
        // The root view itself must be the ConstraintLayout; a root of any other type throws
        // ClassCastException here.
        clRoot = (ConstraintLayout) root;
        // findViewById returns null where the layout lacks an id, so these fields follow the
        // layout's ids exactly.
        clDraggableContainer = root.findViewById(R.id.clDraggableContainer);
        clTopDragHandle = root.findViewById(R.id.clTopDragHandle);
        lavHint = root.findViewById(R.id.lavHint);
        // The toolbar view is passed to PinPadToolbarBinding.bind, which calls findViewById on it,
        // so the layout needs a view with id layoutToolbar or binding throws NullPointerException.
        layoutToolbar = PinPadToolbarBinding.bind(root.findViewById(R.id.layoutToolbar));
        tvPinEnter = root.findViewById(R.id.tvPinEnter);
        tvCardApplication = root.findViewById(R.id.tvCardApplication);
        pbCardApplication = root.findViewById(R.id.pbCardApplication);
        keyboardPin = root.findViewById(R.id.keyboardPin);
        btnContinue = root.findViewById(R.id.btnContinue);
    }

    @Override
    public ConstraintLayout getRoot() {
        return clRoot;
    }

    /**
     * This is the only way to build the binding, since the constructor is private; each call makes
     * a fresh binding that does no inflating.
     */
    public static PinPadBinding bind(View rootView) {
        return new PinPadBinding(rootView);
    }
}

/*
 * Turns the custom_view_amount layout into a typed holder for its three text views. inflate
 * creates the layout without attaching it, adds it to the parent only on request, and then passes
 * the root to bind. bind looks up each required child by id and either builds the binding or
 * throws. The root ConstraintLayout is stored twice, as both root and container.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.daltatec.spoc.payapp.R;

public final class CustomViewAmountBinding implements ViewBinding {

    public final MaterialTextView amountTextView;

    public final MaterialTextView amountTextViewSecondCurrency;
    public final ConstraintLayout root;

    public final MaterialTextView descriptionTextView;

    public final ConstraintLayout container;

    public CustomViewAmountBinding(ConstraintLayout rootView, MaterialTextView amountTextView, MaterialTextView amountTextViewSecondCurrency, MaterialTextView descriptionTextView, ConstraintLayout container) {
        this.root = rootView;
        this.amountTextView = amountTextView;
        this.amountTextViewSecondCurrency = amountTextViewSecondCurrency;
        this.descriptionTextView = descriptionTextView;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating with attachToRoot false and calling addView separately means bind always receives
     * the inflated layout. LayoutInflater.inflate with attachToRoot true would return the parent
     * instead. When attachToParent is true, parent must not be null.
     */
    public static CustomViewAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_view_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The children are looked up in a fixed order, and id is updated before each lookup. The
     * exception message therefore names the first missing view: if only
     * amountTextViewSecondCurrency is absent, the message ends with that view's resource name.
     * rootView itself must be a ConstraintLayout, or the casts below throw ClassCastException.
     */
    public static CustomViewAmountBinding bind(View rootView) {
        int id = R.id.amountTextView;
        MaterialTextView amountTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.amountTextView);
        if (amountTextView != null) {
            id = R.id.amountTextViewSecondCurrency;
            MaterialTextView amountTextViewSecondCurrency = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.amountTextViewSecondCurrency);
            if (amountTextViewSecondCurrency != null) {
                id = R.id.descriptionTextView;
                MaterialTextView descriptionTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
                if (descriptionTextView != null) {
                    // container is the same ConstraintLayout instance that is passed as root.
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    return new CustomViewAmountBinding((ConstraintLayout) rootView, amountTextView, amountTextViewSecondCurrency, descriptionTextView, container);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Holds the views of one inflated selection layout for a subclass that implements
 * setVariableIndex. The subclass passes the views it has already found into the constructor, which
 * stores each in a final field, and it keeps the protected selectedOption that getSelectedOption
 * reports. Callers read the public view fields directly to set texts and listeners, and nothing
 * here checks them for null.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The selection_options layout's binding base: a title, two options (a card each, with an image,
 * a title and a description), confirm and cancel, and the option selected (0 none, 1 the first,
 * 2 the second), which setVariableIndex sets.
 */
public abstract class SelectionOptionsBindingBase extends ViewDataBinding {
    public final MaterialButton buttonCancel;
    public final MaterialButton buttonConfirm;
    public final MaterialCardView cardViewOption1;
    public final MaterialCardView cardViewOption2;
    public final ConstraintLayout cardViewsConstraintLayout;
    public final View optionsDivider;
    public final AppCompatImageView imageViewOption1;
    public final AppCompatImageView imageViewOption2;
    public final MaterialTextView textViewOption1;
    public final MaterialTextView textViewOption1Description;
    public final MaterialTextView textViewOption2;
    public final MaterialTextView textViewOption2Description;
    public final MaterialTextView textViewSelectionTitle;
    /**
     * Starts at 0, no option, as an int field does. Only a subclass writes it, since this class
     * has no setter apart from the abstract setVariableIndex.
     */
    protected int selectedOption;

    protected SelectionOptionsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MaterialButton buttonCancel, MaterialButton buttonConfirm, MaterialCardView cardViewOption1,
            MaterialCardView cardViewOption2, ConstraintLayout cardViewsConstraintLayout, View optionsDivider,
            AppCompatImageView imageViewOption1, AppCompatImageView imageViewOption2, MaterialTextView textViewOption1,
            MaterialTextView textViewOption1Description, MaterialTextView textViewOption2,
            MaterialTextView textViewOption2Description, MaterialTextView textViewSelectionTitle) {
        // The ViewDataBinding superclass takes the binding component, the root view and
        // localFieldCount, the number of observable fields the concrete binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.cardViewOption1 = cardViewOption1;
        this.cardViewOption2 = cardViewOption2;
        this.cardViewsConstraintLayout = cardViewsConstraintLayout;
        this.optionsDivider = optionsDivider;
        this.imageViewOption1 = imageViewOption1;
        this.imageViewOption2 = imageViewOption2;
        this.textViewOption1 = textViewOption1;
        this.textViewOption1Description = textViewOption1Description;
        this.textViewOption2 = textViewOption2;
        this.textViewOption2Description = textViewOption2Description;
        this.textViewSelectionTitle = textViewSelectionTitle;
    }

    /** The option selected: 0 none, 1 the first, 2 the second. */
    public int getSelectedOption() {
        return selectedOption;
    }

    /**
     * Declared but not implemented here, so what an index outside 0 to 2 does depends on the
     * subclass. getSelectedOption only returns whatever was last stored in selectedOption.
     */
    public abstract void setVariableIndex(int index);
}

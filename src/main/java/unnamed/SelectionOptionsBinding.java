/*
 * Binds a two-option selection screen. setVariableIndex stores selectedOption and sets dirty bit
 * 1, and invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock, and
 * when either bit is set it derives the cards' colors and elevations and the confirm button's
 * enabled state from the index, then writes them to the views. VIEWS_WITH_IDS maps layout ids to
 * slots in the array that mapBindings fills, and the constructor casts those slots into the base
 * class's view fields.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class SelectionOptionsBinding extends SelectionOptionsBindingBase {
    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * This map covers only slots 4 to 12; the constructor reads slots 0 to 3 as the root layout,
     * the two cards and the confirm button.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starting at -1 reports pending bindings until the constructor's invalidateAll replaces the
     * value with 2.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    @Override
    public boolean onFieldChange(int fieldId, Object field, int changeId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    static {
        VIEWS_WITH_IDS.put(com.daltatec.spoc.payapp.R.id.textViewSelectionTitle, 4);
        VIEWS_WITH_IDS.put(com.daltatec.spoc.payapp.R.id.cardViewsConstraintLayout, 5);
        VIEWS_WITH_IDS.put(com.daltatec.spoc.payapp.R.id.imageViewOption1, 6);
        VIEWS_WITH_IDS.put(com.daltatec.spoc.payapp.R.id.textViewOption1, 7);

        VIEWS_WITH_IDS.put(com.daltatec.spoc.payapp.R.id.imageViewOption2, 8);
        VIEWS_WITH_IDS.put(com.daltatec.spoc.payapp.R.id.textViewOption2, 9);

        VIEWS_WITH_IDS.put(com.daltatec.spoc.payapp.R.id.textViewOption1Description, 10);
        VIEWS_WITH_IDS.put(com.daltatec.spoc.payapp.R.id.textViewOption2Description, 11);

        VIEWS_WITH_IDS.put(com.daltatec.spoc.payapp.R.id.buttonCancel, 12);
    }

    public SelectionOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    public SelectionOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the base constructor's parameter order, and one view argument
        // is passed as null.
        super(bindingComponent, root, 0, (MaterialButton) bindings[12], (MaterialButton) bindings[3], (MaterialCardView) bindings[1], (MaterialCardView) bindings[2], (ConstraintLayout) bindings[5], null, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[8], (MaterialTextView) bindings[7], (MaterialTextView) bindings[10], (MaterialTextView) bindings[9], (MaterialTextView) bindings[11], (MaterialTextView) bindings[4]);
        // Clears the tags that mapBindings used to find these views.
        this.buttonConfirm.setTag(null);
        this.cardViewOption1.setTag(null);
        this.cardViewOption2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirty bit 2 and requests a pass, so the first executeBindings() writes every view.
        invalidateAll();
    }

    @Override
    public void setVariableIndex(int newIndex) {
        // The field is written before bit 1 is set, so the next executeBindings() reads the new value.
        selectedOption = newIndex;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Observers are notified before the rebind is requested.
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are copied and cleared together, so a setVariableIndex call during this
            // pass sets a bit for the next pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        int option = selectedOption;
        // Bits 1 and 2 are the only ones tested; either bit means every view is rewritten.
        long changed = dirty & 3L;
        // 0 = nothing selected, 1 = first card selected, 2 = second card selected
        int option1Selected = 0;
        int confirmEnabled = 0;
        int option2Selected;
        int option2StrokeColor;
        int option2BackgroundColor;
        int option1BackgroundColor;
        int option1StrokeColor;
        if (changed != 0L) {
            // For example, option 2 gives option2Selected 1, noneSelected 0 and option1Selected 0.
            option2Selected = option == 2 ? 1 : 0;
            int noneSelected = option == 0 ? 1 : 0;
            if (option == 1) {
                option1Selected = 1;
            }

            if (changed != 0L) {
                dirty |= option2Selected != 0 ? 672L : 336L;
            }

            if ((dirty & 3L) != 0L) {
                dirty |= noneSelected != 0 ? 8L : 4L;
            }

            if ((dirty & 3L) != 0L) {
                dirty |= option1Selected != 0 ? 43008L : 21504L;
            }

            // Colors are read from resources through the card view's context: the selected card
            // gets the primary stroke and the lavender fill, and an unselected card gets white for
            // both.
            option2StrokeColor = option2Selected != 0
                    ? getColorFromResource(cardViewOption2, com.daltatec.spoc.payapp.R.color.color_primary)
                    : getColorFromResource(cardViewOption2, com.daltatec.spoc.payapp.R.color.white);
            option2BackgroundColor = option2Selected != 0
                    ? getColorFromResource(cardViewOption2, com.daltatec.spoc.payapp.R.color.color_lavender)
                    : getColorFromResource(cardViewOption2, com.daltatec.spoc.payapp.R.color.white);
            // The confirm button is enabled whenever the option is not 0; for example option 5
            // enables it while neither card is highlighted.
            confirmEnabled = 1 ^ noneSelected;
            option1BackgroundColor = option1Selected != 0
                    ? getColorFromResource(cardViewOption1, com.daltatec.spoc.payapp.R.color.color_lavender)
                    : getColorFromResource(cardViewOption1, com.daltatec.spoc.payapp.R.color.white);
            option1StrokeColor = option1Selected != 0
                    ? getColorFromResource(cardViewOption1, com.daltatec.spoc.payapp.R.color.color_primary)
                    : getColorFromResource(cardViewOption1, com.daltatec.spoc.payapp.R.color.white);
        } else {
            // These zeros are never written to the views, because the block below runs only when a
            // bit is set.
            option1StrokeColor = 0;
            option2Selected = 0;
            option1BackgroundColor = 0;
            option2StrokeColor = 0;
            option2BackgroundColor = 0;
        }

        if ((dirty & 3L) != 0L) {
            this.buttonConfirm.setEnabled(confirmEnabled != 0);
            this.cardViewOption1.setCardBackgroundColor(option1BackgroundColor);
            // The selected card gets an elevation of 1 pixel and the other gets 0.
            this.cardViewOption1.setCardElevation(option1Selected);
            this.cardViewOption1.setStrokeColor(option1StrokeColor);
            this.cardViewOption2.setCardBackgroundColor(option2BackgroundColor);
            this.cardViewOption2.setCardElevation(option2Selected);
            this.cardViewOption2.setStrokeColor(option2StrokeColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1, which is harmless because executeBindings
            // reads selectedOption directly.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}

/*
 * Binds the fragment_checkout layout: mapBindings finds four views by id into slots 1 to 4, and
 * the constructor passes them to ScreenBinding, with slot 0 cast as a ConstraintLayout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomLoaderAnim;
import com.daltatec.spoc.payapp.mvvm.custom.CustomRadioScrollableGroup;
import com.daltatec.spoc.payapp.mvvm.custom.CustomViewGroupAmount;
import com.google.android.material.button.MaterialButton;

/** The fragment_checkout layout's binding: its views in ScreenBinding's slots; nothing is bound. */
public class FragmentCheckoutBinding extends ScreenBinding {
    /**
     * Slot numbers here must match the casts in the private constructor, or a view gets the wrong
     * type.
     */
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        VIEWS.put(R.id.chargeButton, 1);
        VIEWS.put(R.id.amountGroup, 2);
        VIEWS.put(R.id.chargeOptionsGroup, 3);
        VIEWS.put(R.id.loaderAnim, 4);
    }

    public FragmentCheckoutBinding(View root) {
        this(root, mapBindings(null, root, 5, null, VIEWS));
    }

    private FragmentCheckoutBinding(View root, Object[] views) {
        super(null, root, 0, (MaterialButton) views[1], (CustomViewGroupAmount) views[2],
            (CustomRadioScrollableGroup) views[3], (ConstraintLayout) views[0], (CustomLoaderAnim) views[4]);
        // Tags the root with this binding so that the binding can be found from the view later.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no variables, so nothing ever waits for executeBindings.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }
}

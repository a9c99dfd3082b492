/*
 * Binds the fragment_capture_card layout: it finds four views by id, passes them in slot order to
 * AmountSummaryBinding, and binds the tapCard include through TapCardBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomViewGroupAmount;

/**
 * The fragment_capture_card layout's binding: its views in AmountSummaryBinding's slots, the
 * included card prompt bound by TapCardBinding; nothing is bound.
 */
public class FragmentCaptureCardBinding extends AmountSummaryBinding {
    /**
     * Slot numbers must match the casts in the private constructor, or a view gets the wrong cast.
     */
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        VIEWS.put(R.id.summaryList, 1);
        VIEWS.put(R.id.guideline, 2);
        VIEWS.put(R.id.amountView, 3);
        VIEWS.put(R.id.tapCard, 4);
    }

    public FragmentCaptureCardBinding(View root) {
        // There are five slots: 1 to 4 come from VIEWS, and this binding leaves slot 0 unused.
        this(root, mapBindings(null, root, 5, null, VIEWS));
    }

    private FragmentCaptureCardBinding(View root, Object[] views) {
        super(null, root, 0, (RecyclerView) views[1], (Guideline) views[2], (CustomViewGroupAmount) views[3],
            TapCardBinding.bind((View) views[4]));
        // Tags the root with this binding so that the binding can be looked up from the view.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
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

/*
 * Data binding for a layout with a LinearLayout root, two TextInputLayout views and two
 * TextInputEditText views. mapBindings fills a five-slot views array, with slot 0 the root and
 * slots 1 to 4 the ids in sViewsWithIds. The constructor hands slots 1 to 4 to the base class,
 * clears the root tag and schedules a first rebind. Dirty flags change only under this binding's
 * monitor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daltatec.spoc.payapp.R;

public class KeyEntryBinding extends KeyEntryBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; these slots must match
        // the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.masterKeyInputLayout, 1);
        sViewsWithIds.put(R.id.masterKeyInput, 2);
        sViewsWithIds.put(R.id.sessionKeyInputLayout, 3);
        sViewsWithIds.put(R.id.sessionKeyInput, 4);
    }

    public KeyEntryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public KeyEntryBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Arguments follow the base constructor's order, edit text before its layout, so slot 2
        // comes before slot 1 and slot 4 before slot 3.
        super(bindingComponent, view, 0, (TextInputEditText) views[2], (TextInputLayout) views[1], (TextInputEditText) views[4], (TextInputLayout) views[3]);
        // -1 marks every bit dirty; invalidateAll() then narrows it to the single flag this binding uses.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, until executeBindings() has run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Nothing is bound in this layout, so running the bindings only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

/*
 * Data binding for a settings layout with a LinearLayoutCompat root and six child views found by
 * id. mapBindings fills a seven-slot views array, with slot 0 the root and slots 1 to 6 from
 * sViewsWithIds. The constructor passes slots 1 to 6 to the base class, clears the root tag and
 * schedules a first rebind. Dirty flags change only under this binding's monitor, going to 1 after
 * invalidateAll and to 0 after executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;

public class NetworkSettingsBinding extends ViewDataBindingBase2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayoutCompat rootLayout;

    static {
        sIncludes = null;
        // Slot numbers here must match the indexes cast in the constructor; the count 7 passed to
        // mapBindings is these six plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hospitality_switch, 1);
        sViewsWithIds.put(R.id.network_options_title, 2);
        sViewsWithIds.put(R.id.ipAddressItem, 3);
        sViewsWithIds.put(R.id.ipAddressSeparator, 4);
        sViewsWithIds.put(R.id.portItem, 5);
        sViewsWithIds.put(R.id.add_network_details_label, 6);
    }

    public NetworkSettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public NetworkSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Arguments follow the base constructor's order, not slot order: 6, 1, 3, 4, 2, 5. Slot 4
        // is a plain View, and the others are MaterialTextView or CustomSettingItem.
        super(bindingComponent, view, 0, (MaterialTextView) views[6], (CustomSettingItem) views[1], (CustomSettingItem) views[3], (View) views[4], (MaterialTextView) views[2], (CustomSettingItem) views[5]);
        // -1 marks every bit dirty; invalidateAll() then narrows it to the single flag this binding uses.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayoutCompat) views[0];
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
        // No observable fields are tracked, so a field change never asks for a rebind.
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

/*
 * Binds the connection-error layout's root, image, header and sub-header text views and retry
 * button to fields in the shape of generated data binding classes. The constructor collects five
 * views with mapBindings, using idIndexMap slots 1 to 4 for the children and slot 0 for the root,
 * and passes them to BaseBinding. With no variables or observed fields, dirtyFlags only records
 * whether a rebind is pending, and onFieldChange never reports a change.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.daltatec.spoc.payapp.R;

public class ConnectionErrorBinding extends BaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * View ids mapped to slots in the array mapBindings returns; each slot must match the cast at
     * the same index in the second constructor.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingUpdates is true until the first rebind clears it.
     */
    public long dirtyFlags = -1;

    static {
        idIndexMap.put(R.id.imageViewConnectionError, 1);
        idIndexMap.put(R.id.textViewHeader, 2);
        idIndexMap.put(R.id.textViewSubHeader, 3);
        idIndexMap.put(R.id.buttonTryAgain, 4);
    }

    public ConnectionErrorBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, idIndexMap));
    }

    public ConnectionErrorBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (MaterialButton) objects[4],
            (AppCompatImageView) objects[1],
            (MaterialTextView) objects[2],
            (MaterialTextView) objects[3]);
        this.rootLayout = (ConstraintLayout) objects[0];
        // The root's tag is cleared before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingUpdates() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void requestRebind() {
        synchronized (this) {
            // The flag is set under the lock, then executeBindings runs right away on the calling
            // thread.
            this.dirtyFlags = 1L;
        }

        this.executeBindings();
    }

    @Override
    public boolean onFieldChange
        (int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void clearDirtyState() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

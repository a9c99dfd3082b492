/*
 * Binding for a layout whose only bound view is a CustomButtonCardView root and which has no bound
 * variables. The constructors map one slot from the view, pass it to the superclass, clear its tag
 * and mark the binding dirty. executeBindings has nothing to apply, so it only clears the dirty
 * flag, and hasPendingBindings reports whether that flag is still set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import com.daltatec.spoc.payapp.mvvm.custom.CustomButtonCardView;

public class CustomButtonCardBinding extends CustomButtonCardLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public CustomButtonCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    public CustomButtonCardBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (CustomButtonCardView) objArr[0]);
        // Overwritten with 1 by the invalidateAll call at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((View) this.customButtonCard).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

}

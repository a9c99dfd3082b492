// Stand-in for androidx.databinding.ViewDataBinding of databinding-runtime (an AAR that no
// registry here serves). Only what the app's generated bindings use: the root view, mapping the
// layout's views with ids (or binding tags) into their slots, a resource's colour, the root tag, the lifecycle owner, unboxing a bound value, and running
// executeBindings when a rebind is requested.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    /** The layouts a binding includes; the app's bindings include none. */
    public static class IncludedLayouts {
    }

    private final View root;
    private androidx.lifecycle.LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** The same, for bindings whose component is given untyped. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this((DataBindingComponent) bindingComponent, root, localFieldCount);
    }

    public View getRoot() {
        return root;
    }

    /** The owner whose lifecycle the bound LiveData follow; the app's bindings bind none. */
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    /**
     * The views of the tree under root in numViews slots: slot 0 is root, and each view whose id
     * viewsWithIds maps is put in its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numViews,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] views = new Object[numViews];
        views[0] = root;
        collect(root, views, viewsWithIds);
        return views;
    }

    private static void collect(View view, Object[] views, SparseIntArray viewsWithIds) {
        if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot > 0 && slot < views.length) {
                views[slot] = view;
            }
        }
        // A bound view without id is tagged "binding_<slot>".
        if (view.getTag() instanceof String tag && tag.startsWith("binding_")) {
            int slot = Integer.parseInt(tag.substring("binding_".length()));
            if (slot > 0 && slot < views.length) {
                views[slot] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views, viewsWithIds);
            }
        }
    }

    /** The SDK level the app runs on. */
    protected static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /** The colour of the resource, for the view's theme. */
    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /** The boxed value, or 0 for null. */
    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** Tells the binding's observers that a bound property changed; the app's bindings have none. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Tags the root with this binding. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Runs the bindings now. */
    protected void requestRebind() {
        executeBindings();
    }

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract void invalidateAll();

    protected abstract void executeBindings();
}

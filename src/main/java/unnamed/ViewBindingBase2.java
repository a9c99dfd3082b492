package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding base of a layout that holds one ComposeView; ComposeViewBinding fills it from the inflated views. */
public abstract class ViewBindingBase2 extends ViewDataBinding {
    public final ComposeView composeView;

    protected ViewBindingBase2(DataBindingComponent bindingComponent, View root, int localFieldCount, ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }
}

/*
 * Gives the binding of the custom_button_card layout a typed field for its card view. Subclasses
 * pass the binding component, the root view and the local field count up to ViewDataBinding
 * unchanged.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.daltatec.spoc.payapp.mvvm.custom.CustomButtonCardView;

/** The custom_button_card layout's binding base: its root, the card button. */
public abstract class CustomButtonCardLayoutBinding extends ViewDataBinding {
    public final CustomButtonCardView customButtonCard;

    protected CustomButtonCardLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CustomButtonCardView customButtonCard) {
        super(bindingComponent, root, localFieldCount);
        this.customButtonCard = customButtonCard;
    }
}

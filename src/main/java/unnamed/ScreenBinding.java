/*
 * Holds fixed references to one screen's views (a button, an amount group, a scrollable radio
 * group, a constraint layout and a loader animation) for data binding, so code reaches each view
 * through a field.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.daltatec.spoc.payapp.mvvm.custom.CustomLoaderAnim;
import com.daltatec.spoc.payapp.mvvm.custom.CustomRadioScrollableGroup;
import com.daltatec.spoc.payapp.mvvm.custom.CustomViewGroupAmount;

public abstract class ScreenBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final CustomViewGroupAmount amountGroup;
    public final CustomRadioScrollableGroup radioGroup;
    public final ConstraintLayout layout;
    public final CustomLoaderAnim loaderAnim;

    /**
     * The first three arguments pass straight to ViewDataBinding; each view argument is stored as
     * given in a final field, so it stays fixed for this binding's lifetime.
     */
    public ScreenBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        MaterialButton button,
        CustomViewGroupAmount amountGroup,
        CustomRadioScrollableGroup radioGroup,
        ConstraintLayout layout,
        CustomLoaderAnim loaderAnim) {

        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.amountGroup = amountGroup;
        this.radioGroup = radioGroup;
        this.layout = layout;
        this.loaderAnim = loaderAnim;
    }

}

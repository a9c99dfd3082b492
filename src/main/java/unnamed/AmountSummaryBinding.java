/*
 * Abstract data-binding holder for a layout that shows an amount view, a recycler view, a
 * guideline and a nested tap-card binding; subclasses supply the binding logic.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatec.spoc.payapp.mvvm.custom.CustomViewGroupAmount;

public abstract class AmountSummaryBinding extends ViewDataBinding {

    public final TapCardBinding contentBinding;

    public final Guideline guideline;

    public final CustomViewGroupAmount amountView;

    public final RecyclerView recyclerView;

    /**
     * Hands the component, root and local field count to ViewDataBinding, then keeps each child
     * view as a final field.
     */
    public AmountSummaryBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, Guideline guideline, CustomViewGroupAmount amountView, TapCardBinding contentBinding) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.guideline = guideline;
        this.amountView = amountView;
        this.contentBinding = contentBinding;
    }
}

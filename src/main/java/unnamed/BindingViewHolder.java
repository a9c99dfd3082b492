package unnamed;

import androidx.databinding.ViewDataBinding;

/** A settings menu holder whose row is a binding's root view. */
public abstract class BindingViewHolder extends BaseViewHolder {
    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }
}

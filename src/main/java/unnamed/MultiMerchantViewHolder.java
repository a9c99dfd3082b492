package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The settings menu's holder of the merchant switcher's row (MULTI_MERCHANT); the menu does not list that type yet. */
public class MultiMerchantViewHolder extends BaseViewHolder {
    public MultiMerchantViewHolder(ViewGroup parent, ConfigProvider navigator) {
        super(new View(parent.getContext()));
        throw new UnsupportedOperationException("MultiMerchantViewHolder comes with its job");
    }

    public void bind(BasePaymentPresenter activity, boolean demo, SettingsMenuItem item, MenuAdapter.OnSelectionListener listener) {
        throw new UnsupportedOperationException("MultiMerchantViewHolder comes with its job");
    }
}

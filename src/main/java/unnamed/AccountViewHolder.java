package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The settings menu's holder of the signed-in account's row (ACCOUNT); the menu does not list that type yet. */
public class AccountViewHolder extends BaseViewHolder {
    public AccountViewHolder(ViewGroup parent, AccountFormatter formatter, boolean isRestricted) {
        super(new View(parent.getContext()));
        throw new UnsupportedOperationException("AccountViewHolder comes with its job");
    }

    public void bind(BasePaymentPresenter activity, Analytics2 repository, SettingsMenuItem item, MenuAdapter.OnSelectionListener listener) {
        throw new UnsupportedOperationException("AccountViewHolder comes with its job");
    }
}

/*
 * Inflates the settings_account layout once per holder and keeps its account and sign-out rows;
 * each bind call then refills the account row and rewires sign-out. The title comes from the
 * formatter (empty without account details), the right text is the terminal id from
 * DeviceStateStore, and the bottom text is the role label.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;

/**
 * The settings menu's row of the signed-in account (ACCOUNT): the account, the terminal and what the
 * user may do, and the sign-out, which reports SIGN_OUT.
 */
public class AccountViewHolder extends BaseViewHolder {
    /** The selection the sign-out reports. */
    public static final int SIGN_OUT = 37;

    private final AccountFormatter formatter;
    private final boolean isRestricted;
    private final CustomSettingItem accountItem;
    private final CustomSettingItem signOutItem;

    public AccountViewHolder(ViewGroup parent, AccountFormatter formatter, boolean isRestricted) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_account, parent, false));
        this.formatter = formatter;
        this.isRestricted = isRestricted;
        accountItem = itemView.findViewById(R.id.accountItem);
        signOutItem = itemView.findViewById(R.id.accountSignOutItem);
    }

    public void bind(BasePaymentPresenter activity, Analytics2 repository, SettingsMenuItem item, MenuAdapter.OnSelectionListener listener) {
        accountItem.setTitle(formatter.format(itemView.getContext()));
        accountItem.setRightText(DeviceStateStore.getInstance().getTerminalId());
        // isRestricted selects the payments role label, otherwise the manager one; in demo mode
        // the demo label follows it after one space.
        String role = itemView.getContext().getString(isRestricted ? R.string.settings_account_payments : R.string.settings_account_manager);
        accountItem.setBottomText(repository.isDemo() ? role + " " + itemView.getContext().getString(R.string.settings_account_demo) : role);
        // Each bind replaces the earlier click listener, so a rebound row reports SIGN_OUT once
        // per press.
        signOutItem.setOnClickListener(view -> listener.onSelected(SIGN_OUT, false));
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;

/**
 * The settings menu's row of the merchant switcher (MULTI_MERCHANT), for a user with several
 * merchant accounts: how many, the one the terminal sells for, and the switch, which reports
 * SWITCH_MERCHANT (a demo account only says it cannot).
 */
public class MultiMerchantViewHolder extends BaseViewHolder {
    /** The selection the switch reports. */
    public static final int SWITCH_MERCHANT = 38;

    private final CustomSettingItem switchItem;

    public MultiMerchantViewHolder(ViewGroup parent, ConfigProvider navigator) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_multi_merchant, parent, false));
        switchItem = itemView.findViewById(R.id.switchMerchantItem);
    }

    public void bind(BasePaymentPresenter activity, boolean demo, SettingsMenuItem item, MenuAdapter.OnSelectionListener listener) {
        switchItem.setBottomText(itemView.getContext().getString(R.string.settings_merchant_accounts,
            SettingsPreferences.getInstance().getMultiMerchantAccountsNum().read(), activity.getPreferences().getTradeName()));
        if (demo) {
            switchItem.setOnClickListener(view -> Toast.makeText(view.getContext(), R.string.demo_mode_toast_message, Toast.LENGTH_LONG).show());
        } else {
            switchItem.setOnClickListener(view -> listener.onSelected(SWITCH_MERCHANT, false));
        }
    }
}

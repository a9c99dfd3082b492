/*
 * Binds the settings menu through a data-binding layout. bind sets the rows' visibility, the
 * toggle's checked state and the position text. It also wires each action to report its numeric
 * code to OnSelectionListener, then marks actions inactive when offline use is not allowed.
 * bindSwitch decides whether the toggle, action 13, can be used; when it cannot, a tap shows an
 * explanatory toast instead. Both methods push the presenter's values into the binding and call
 * applyBindings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.daltatec.spoc.payapp.R;

public class SettingItemViewHolder extends BindingViewHolder {
    public final SettingsItemsBinding binding;
    public final boolean hidden;
    public final int position;

    public SettingItemViewHolder(ViewGroup parentView, int position, boolean hidden) {
        // Passing false means the parent is used only for layout parameters, and the view is not
        // attached to it here.
        this(SettingsItemsBinding.inflate(LayoutInflater.from(parentView.getContext()), parentView, false), position, hidden);
    }

    public SettingItemViewHolder(SettingsItemsBinding binding, int position, boolean hidden) {
        super(binding);
        this.binding = binding;
        this.position = position;
        this.hidden = hidden;
    }

    public void bind(BasePaymentPresenter settingsPresenter, Analytics2 demoDecider, MerchantPermissionRepository merchantPermissionRepository, MenuAdapter.OnSelectionListener onSelectionListener) {
        // When hidden is true, action 2 is set to GONE (8); otherwise it is VISIBLE (0).
        this.binding.action2Item.setVisibility(this.hidden ? 8 : 0);
        // The toggle shows checked only when the stored state is true and the presenter says the
        // toggle is available.
        this.binding.action13Item.setIsChecked(SettingsStore.getInstance().getToggleState().getValue().booleanValue() && settingsPresenter.isToggleAvailable());
        this.binding.action3Item.setRightText(String.valueOf(this.position));
        // Each plain action reports its fixed code with false; only the toggle in bindSwitch
        // reports a real checked value.
        this.binding.action33Item.setOnClickListener(view -> onSelectionListener.onSelected(33, false));
        this.binding.action1Item.setOnClickListener(view -> onSelectionListener.onSelected(1, false));
        this.binding.action34Item.setOnClickListener(view -> onSelectionListener.onSelected(34, false));
        this.binding.action2Item.setOnClickListener(view -> onSelectionListener.onSelected(2, false));
        this.binding.action3Item.setOnClickListener(view -> onSelectionListener.onSelected(3, false));
        this.binding.action10Item.setOnClickListener(view -> onSelectionListener.onSelected(10, false));
        this.binding.action21Item.setOnClickListener(view -> onSelectionListener.onSelected(21, false));
        this.binding.action31Item.setOnClickListener(view -> onSelectionListener.onSelected(31, false));
        // Action 13's active state and listeners are set in bindSwitch; actions 13 and 31 get no
        // offline check below.
        bindSwitch(settingsPresenter, demoDecider, onSelectionListener);
        boolean isOffline = settingsPresenter.isOffline();
        // Online, every action listed here is active. Offline, an action is active only if the
        // repository allows its code offline; for example, if code 21 is not allowed, action21
        // goes inactive.
        this.binding.action33Item.setIsActive(!isOffline || merchantPermissionRepository.isAvailableOffline(33));
        this.binding.action1Item.setIsActive(!isOffline || merchantPermissionRepository.isAvailableOffline(1));
        this.binding.action34Item.setIsActive(!isOffline || merchantPermissionRepository.isAvailableOffline(34));
        this.binding.action2Item.setIsActive(!isOffline || merchantPermissionRepository.isAvailableOffline(2));
        this.binding.action3Item.setIsActive(!isOffline || merchantPermissionRepository.isAvailableOffline(3));
        this.binding.action10Item.setIsActive(!isOffline || merchantPermissionRepository.isAvailableOffline(10));
        this.binding.action21Item.setIsActive(!isOffline || merchantPermissionRepository.isAvailableOffline(21));
        // Values are set before applyBindings so the binding picks them up.
        this.binding.setPrimaryValue(settingsPresenter.getPrimaryValue());
        this.binding.setSecondaryValue(settingsPresenter.getSecondaryValue());
        this.binding.applyBindings();
    }

    public final void showUnsupportedToast(Analytics2 demoDecider, View v) {
        // Message priority: the demo message comes first, then the offline message when action 13
        // is not allowed offline, otherwise the merchant message. Duration 1 is Toast.LENGTH_LONG.
        if (demoDecider.isDemo()) {
            Toast.makeText(this.binding.getRoot().getContext(), this.binding.getRoot().getContext().getString(R.string.demo_mode_toast_message), 1).show();
        } else if (!MerchantPermissionRepository.isAvailableOffline(13)) {
            Toast.makeText(this.binding.getRoot().getContext(), this.binding.getRoot().getContext().getString(R.string.not_supported_in_offline_mode), 1).show();
        } else {
            Toast.makeText(this.binding.getRoot().getContext(), this.binding.getRoot().getContext().getString(R.string.feature_not_supported_for_merchant), 1).show();
        }
    }

    public final void bindSwitch(BasePaymentPresenter settingsPresenter, Analytics2 demoDecider, MenuAdapter.OnSelectionListener onSelectionListener) {
        // The toggle is disabled if the presenter says it is unavailable, if in demo mode, or if
        // offline while code 13 is not allowed offline. For example, online and not in demo but
        // unavailable still disables it.
        if (!settingsPresenter.isToggleAvailable() || demoDecider.isDemo() || (settingsPresenter.isOffline() && !MerchantPermissionRepository.isAvailableOffline(13))) {
            SettingsStore.getInstance().clearToggleState();
            // The active look follows only the offline permission, so a disabled toggle can still
            // look active while its tap just shows the toast.
            this.binding.action13Item.setIsActive(MerchantPermissionRepository.isAvailableOffline(13));
            // The switch is forced off and made non-clickable, leaving the row click as the only
            // reaction.
            this.binding.action13Item.getSwitch().setClickable(false);
            this.binding.action13Item.getSwitch().setChecked(false);
            this.binding.action13Item.setOnClickListener(view -> showUnsupportedToast(demoDecider, view));
        } else {
            // In the enabled path the row's toast listener is removed, and each switch change
            // reports code 13 with its new checked state.
            this.binding.action13Item.setIsActive(true);
            this.binding.action13Item.setOnClickListener(null);
            this.binding.action13Item.getSwitch().setClickable(true);
            this.binding.action13Item.setOnCheckedChangeListener((item, isChecked) -> onSelectionListener.onSelected(13, isChecked));
        }
        this.binding.setPrimaryValue(settingsPresenter.getPrimaryValue());
        this.binding.setSecondaryValue(settingsPresenter.getSecondaryValue());
        // Only this method sets the toggle value on the binding.
        this.binding.setToggleValue(settingsPresenter.getToggleValue());
        this.binding.applyBindings();
    }
}

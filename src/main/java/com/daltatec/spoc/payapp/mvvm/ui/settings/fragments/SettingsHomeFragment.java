package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.navigation.NavBackStackEntry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import com.daltatec.spoc.payapp.mvvm.ui.settings.dialogs.SettingsLogoutBottomSheet;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics2Provider;
import unnamed.AppConfig;
import unnamed.AppContainer;
import unnamed.AccountViewHolder;
import unnamed.AppNavigator;
import unnamed.BasePaymentPresenter;
import unnamed.HardwareViewHolder;
import unnamed.HelpViewHolder;
import unnamed.LockedSettingsViewHolder;
import unnamed.MenuAdapter;
import unnamed.MultiMerchantViewHolder;
import unnamed.PaymentMethod;
import unnamed.ResellerParams;
import unnamed.SafTransactionRepository;
import unnamed.SettingsMenuItem;
import unnamed.SettingsPreferences;
import unnamed.SettingsStore;
import unnamed.TerminalSettingsRepository;
import unnamed.vr8;

/**
 * The settings home: the settings menu (MenuAdapter) with its rows (items): the account's sign-out
 * and the switch of merchant account (the logout sheet), the checkout's toggle, the app's rows
 * (SettingItemViewHolder2), each opening its settings screen (the card PIN layout where the terminal
 * takes cards), the hardware's checks, the locked settings (the terminal's reset and the removal of
 * its offline data) and the help; a user without ManageAccount is refused the rows that change the
 * terminal, with the message on the screen.
 */
public class SettingsHomeFragment extends androidx.fragment.app.Fragment {
    /** The selections SettingItemViewHolder2 reports for the rows this menu shows. */
    static final int RECEIPT = 29;
    static final int NETWORK = 9;
    static final int INTEGRATIONS = 11;
    static final int OFFLINE_LIMITS = 7;
    static final int CARD_PIN_LAYOUT = 36;
    static final int DIAGNOSTICS = 20;
    static final int BATCHES = 27;
    static final int CURRENCY_TOGGLE = 30;
    static final int READER_FIRMWARE = 18;
    /** The checkout's toggle that SettingItemViewHolder reports: the card sales pre-authorised. */
    static final int CHECKOUT_PREAUTH = 13;

    public vr8 vr8;
    private TextView message;
    private MenuAdapter adapter;
    /** The home's back stack entry, whose lifecycle a sheet on top pauses. */
    private NavBackStackEntry entry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_home, container, false);
        message = view.findViewById(R.id.settingsMessage);
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        BasePaymentPresenter presenter = (BasePaymentPresenter) activity.viewModel.getController();
        adapter = new MenuAdapter(presenter, Analytics2Provider.get(), activity.getConfigProvider(),
            AppConfig.INSTANCE.isRestricted());
        adapter.setItems(items(adapter, presenter.isPaymentTypeSupported(PaymentMethod.CARD_PRESENT), isOfflineLimitReached()));
        adapter.setListener(this::onSelected);
        RecyclerView list = view.findViewById(R.id.settingsList);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // The loyalty program's parameters, on the printer, where the terminal runs one.
        View loyalty = view.findViewById(R.id.loyaltyParametersButton);
        loyalty.setVisibility(new TerminalSettingsRepository().getLoyaltyParameters() != null ? View.VISIBLE : View.GONE);
        loyalty.setOnClickListener(v -> activity.getFragmentNavigator().showLoyaltyParameters());
        return view;
    }

    /**
     * Back from a sheet on top (the removal of the offline data), when the home's back stack entry
     * resumes, the locked settings show the sales kept offline now.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        entry = ((PaymentsActivity) requireActivity()).getNavigationController().getBackStackEntry(R.id.settingsFragment);
        entry.getLifecycle().addObserver(refresh);
    }

    @Override
    public void onDestroyView() {
        entry.getLifecycle().removeObserver(refresh);
        super.onDestroyView();
    }

    private final LifecycleEventObserver refresh = (owner, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            adapter.notifyItemChanged(adapter.items.indexOf(adapter.findItemByType(SettingsMenuItem.Type.LOCKED_SETTINGS)));
        }
    };

    /**
     * The rows: the account, the merchant switcher (for a user with several merchant accounts), the
     * checkout, the app's settings, the terminal's hardware (for a user who manages the account, where
     * the device's NFC takes payments), the locked settings and the help.
     */
    private static List<SettingsMenuItem> items(MenuAdapter adapter, boolean cardVisible, boolean offlineLimitReached) {
        List<SettingsMenuItem.Type> types = new ArrayList<>(List.of(SettingsMenuItem.Type.ACCOUNT));
        if (SettingsPreferences.getInstance().getMultiMerchantAccountsNum().read() > 1) {
            types.add(SettingsMenuItem.Type.MULTI_MERCHANT);
        }
        types.addAll(List.of(SettingsMenuItem.Type.CHECKOUT, SettingsMenuItem.Type.APP));
        if (!AppConfig.INSTANCE.isRestricted() && adapter.isPaymentReady()) {
            types.add(SettingsMenuItem.Type.HARDWARE);
        }
        types.addAll(List.of(SettingsMenuItem.Type.LOCKED_SETTINGS, SettingsMenuItem.Type.HELP));
        List<SettingsMenuItem> items = new ArrayList<>();
        for (SettingsMenuItem.Type type : types) {
            items.add(new SettingsMenuItem(type, cardVisible, offlineLimitReached));
        }
        return items;
    }

    /** Whether the sales kept offline have reached the terminal's offline total limit. */
    private static boolean isOfflineLimitReached() {
        ResellerParams.OfflineLimits limits = new SettingsStore().getTerminalParams().offlineLimits;
        SafTransactionRepository saf = AppContainer.getInstance().getSafRepository();
        return limits != null && saf.getKeptTotal() >= limits.totalAmount;
    }

    /** A row's selection: its settings screen, or the refusal where the user may not change the terminal. */
    private void onSelected(int id, boolean checked) {
        AppNavigator navigator = ((PaymentsActivity) requireActivity()).getFragmentNavigator();
        if (isRestrictedRow(id) && AppConfig.INSTANCE.isRestricted()) {
            showMessage(getString(R.string.settings_restricted));
            return;
        }
        message.setVisibility(View.GONE);
        switch (id) {
            case RECEIPT:
                navigator.navigateToReceiptOptions();
                break;
            case NETWORK:
                navigator.navigateToOpi();
                break;
            case INTEGRATIONS:
                navigator.navigateToIntegrations();
                break;
            case OFFLINE_LIMITS:
                navigator.navigateToOfflineLimits();
                break;
            case CARD_PIN_LAYOUT:
                navigator.navigateToCardPinLayout();
                break;
            case DIAGNOSTICS:
                navigator.navigateToDiagnostics();
                break;
            case BATCHES:
                navigator.navigateToBatches();
                break;
            case READER_FIRMWARE:
                navigator.navigateToFirmwareUpdate();
                break;
            case CURRENCY_TOGGLE:
                SettingsPreferences.getInstance().currencyTogglePreference(false).setValue(checked);
                break;
            case CHECKOUT_PREAUTH:
                SettingsPreferences.getInstance().getPreauthSetting().write(checked);
                break;
            case AccountViewHolder.SIGN_OUT:
                navigator.showLogoutSheet(SettingsLogoutBottomSheet.ACTION_SIGN_OUT);
                break;
            case MultiMerchantViewHolder.SWITCH_MERCHANT:
                navigator.showLogoutSheet(SettingsLogoutBottomSheet.ACTION_SWITCH_MERCHANT);
                break;
            case HardwareViewHolder.HARDWARE:
                navigator.navigateToDiagnostics();
                break;
            case LockedSettingsViewHolder.RESET:
                navigator.navigateToResetDialog();
                break;
            case LockedSettingsViewHolder.REMOVE_OFFLINE_DATA:
                navigator.navigateToRemoveOfflineData();
                break;
            case HelpViewHolder.HELP:
                showMessage(getString(R.string.settings_help_message));
                break;
            default:
                showMessage(getString(R.string.feature_not_supported_for_merchant));
                break;
        }
    }

    /** The rows that change the terminal: only a user with ManageAccount opens them. */
    private static boolean isRestrictedRow(int id) {
        return id == NETWORK || id == INTEGRATIONS || id == OFFLINE_LIMITS || id == CARD_PIN_LAYOUT
            || id == LockedSettingsViewHolder.RESET || id == LockedSettingsViewHolder.REMOVE_OFFLINE_DATA;
    }

    /** Shows the message on the screen and as a toast. */
    private void showMessage(String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show();
    }
}

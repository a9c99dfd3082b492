package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import java.util.Collections;

import unnamed.Analytics2Provider;
import unnamed.AppConfig;
import unnamed.AppContainer;
import unnamed.AppNavigator;
import unnamed.BasePaymentPresenter;
import unnamed.MenuAdapter;
import unnamed.PaymentMethod;
import unnamed.ResellerParams;
import unnamed.SafTransactionRepository;
import unnamed.SettingsMenuItem;
import unnamed.SettingsPreferences;
import unnamed.SettingsStore;
import unnamed.TerminalSettingsRepository;
import unnamed.vr8;

/**
 * The settings home: the settings menu (MenuAdapter) with the app's rows (SettingItemViewHolder2),
 * each opening its settings screen (the card PIN layout where the terminal takes cards); a user without ManageAccount is refused the rows that change
 * the terminal, with the message on the screen.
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

    public vr8 vr8;
    private TextView message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_home, container, false);
        message = view.findViewById(R.id.settingsMessage);
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        BasePaymentPresenter presenter = (BasePaymentPresenter) activity.viewModel.getController();
        MenuAdapter adapter = new MenuAdapter(presenter, Analytics2Provider.get(), activity.getConfigProvider(),
            AppConfig.INSTANCE.isRestricted());
        adapter.setItems(Collections.singletonList(new SettingsMenuItem(SettingsMenuItem.Type.APP,
            presenter.isPaymentTypeSupported(PaymentMethod.CARD_PRESENT), isOfflineLimitReached())));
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
            default:
                showMessage(getString(R.string.feature_not_supported_for_merchant));
                break;
        }
    }

    /** The rows that change the terminal: only a user with ManageAccount opens them. */
    private static boolean isRestrictedRow(int id) {
        return id == NETWORK || id == INTEGRATIONS || id == OFFLINE_LIMITS || id == CARD_PIN_LAYOUT;
    }

    /** Shows the message on the screen and as a toast. */
    private void showMessage(String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show();
    }
}

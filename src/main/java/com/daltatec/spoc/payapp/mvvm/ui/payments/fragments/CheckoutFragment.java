package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomNavigationPaymentMethodsBarView;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity$MenuCallback;

import java.math.BigDecimal;

import unnamed.AppContainer;
import unnamed.CurrencyFormatter;
import unnamed.DailyTotals;
import unnamed.CustomButtonCardBinding;
import unnamed.FragmentCheckoutBinding;
import unnamed.PaymentMethod;
import unnamed.PaymentMethodsState;
import unnamed.PaymentViewModel;
import unnamed.PaymentsViewModel;
import unnamed.SettingsPreferences;
import unnamed.SettingsStore;
import unnamed.azf;
import unnamed.tfc;

/**
 * The checkout: the amount typed on its keypad (in minor units, shown in the terminal's currency
 * and, where the terminal shows one, in its second currency), the ways to pay (the card, chosen,
 * and a mail or telephone order where the terminal takes them), the cashback asked for where the
 * terminal gives it, and the charge button, which hands the chosen way to the activity
 * (PaymentsActivity.o7), with its option to pre-authorise; the day's report and the history open from it too.
 */
public class CheckoutFragment extends androidx.fragment.app.Fragment {
    /** The largest amount the keypad takes, in minor units. */
    private static final double MAX_AMOUNT = 99_999_999;
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6,
        R.id.key7, R.id.key8, R.id.key9};

    public tfc tfc;
    public azf azf;
    private FragmentCheckoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new FragmentCheckoutBinding(inflater.inflate(R.layout.fragment_checkout, container, false));
        CustomButtonCardBinding card = new CustomButtonCardBinding(null,
            inflater.inflate(R.layout.custom_button_card, binding.radioGroup, false));
        card.customButtonCard.setTag(PaymentMethod.CARD_PRESENT);
        binding.radioGroup.addView(card.getRoot());
        binding.radioGroup.check(card.customButtonCard.getId());
        if (activity().viewModel.getTerminalSettings().isMotoEnabled()) {
            RadioButton moto = new RadioButton(requireContext());
            moto.setId(R.id.motoOption);
            moto.setText(R.string.moto);
            moto.setTag(PaymentMethod.MOTO);
            binding.radioGroup.addView(moto);
        }
        // The bar offers the alternative payments the terminal's account allows (its features): a tap
        // pays the amount by that method (the QR payments on the QR screen, BLIK on its code screen).
        java.util.List<PaymentMethod> methods = new java.util.ArrayList<>(activity().viewModel.getController().getAvailableMethods());
        methods.retainAll(java.util.List.of(PaymentMethod.IRIS, PaymentMethod.SATISPAY, PaymentMethod.BLIK));
        ((CustomNavigationPaymentMethodsBarView) binding.getRoot().findViewById(R.id.paymentMethodsBar)).setState(
            new PaymentMethodsState(methods), item -> PaymentsActivity.o5(activity(), item));
        for (int digit = 0; digit < KEYS.length; digit++) {
            int value = digit;
            binding.getRoot().findViewById(KEYS[digit]).setOnClickListener(v -> type(value));
        }
        binding.getRoot().findViewById(R.id.keyClear).setOnClickListener(v -> setAmount(0));
        // The menu (its items go to PaymentsActivity$MenuCallback): the settings, the parameters update.
        binding.getRoot().findViewById(R.id.menuButton).setOnClickListener(v -> {
            android.widget.PopupMenu menu = new android.widget.PopupMenu(requireContext(), v);
            menu.inflate(R.menu.payments_menu);
            menu.setOnMenuItemClickListener(new PaymentsActivity$MenuCallback(activity())::b);
            menu.show();
        });
        binding.getRoot().findViewById(R.id.endOfDayButton).setOnClickListener(v ->
            activity().getFragmentNavigator().navigateToPrintOrShare(DailyTotals.today()));
        // The open batch, to end it (the next one opens).
        binding.getRoot().findViewById(R.id.batchButton).setOnClickListener(v ->
            activity().getFragmentNavigator().navigateToBatchCreateOrEnd());
        // The payment option: the next card sale pre-authorises its amount (the preauth setting).
        CheckBox preauth = binding.getRoot().findViewById(R.id.preauthOption);
        preauth.setChecked(SettingsPreferences.getInstance().getPreauthSetting().read());
        preauth.setOnCheckedChangeListener((box, checked) -> SettingsPreferences.getInstance().getPreauthSetting().write(checked));
        // The other: the next card payment refunds its amount to the card, with no sale to refer to
        // (the refund setting), where the terminal's parameters allow the refund flow.
        CheckBox refund = binding.getRoot().findViewById(R.id.refundOption);
        refund.setVisibility(activity().viewModel.isRefundFlowEnabled() ? View.VISIBLE : View.GONE);
        refund.setChecked(SettingsPreferences.getInstance().getRefundSetting().read());
        refund.setOnCheckedChangeListener((box, checked) -> SettingsPreferences.getInstance().getRefundSetting().write(checked));
        // Offline mode's banner (the banner state OFFLINE_ACTIVE) opens the offline sales; it follows offline mode.
        View offline = binding.getRoot().findViewById(R.id.offlineBanner);
        offline.setOnClickListener(v -> activity().getFragmentNavigator().navigateToOfflineLimits());
        activity().viewModel.getChargeOptions().setOfflineActive(AppContainer.getInstance().getSafRepository().isActive());
        AppContainer.getInstance().getSafRepository().getActiveState().observe(getViewLifecycleOwner(),
            activity().viewModel.getChargeOptions()::setOfflineActive);
        activity().viewModel.getBannerState().observe(getViewLifecycleOwner(), state ->
            offline.setVisibility(state == PaymentsViewModel.BannerState.OFFLINE_ACTIVE ? View.VISIBLE : View.GONE));
        // In demo mode no sale reaches the back end: the history is the demo sales'.
        binding.getRoot().findViewById(R.id.historyButton).setOnClickListener(v -> {
            if (activity().viewModel.isDemoMode()) {
                activity().getFragmentNavigator().navigateToDemoHistory();
            } else {
                activity().getFragmentNavigator().navigateToHistory();
            }
        });
        EditText cashback = binding.getRoot().findViewById(R.id.cashbackInput);
        cashback.setVisibility(activity().viewModel.isCashbackEnabled() ? View.VISIBLE : View.GONE);
        // Each sale starts without cashback.
        cashback.setSaveEnabled(false);
        binding.button.setOnClickListener(v -> {
            String cashbackText = cashback.getText().toString().replace(',', '.');
            BigDecimal cashbackValue;
            try {
                cashbackValue = cashbackText.isEmpty() ? BigDecimal.ZERO : new BigDecimal(cashbackText);
            } catch (NumberFormatException e) {
                return;
            }
            activity().viewModel.getController().setCashbackAmount(cashbackValue
                .movePointRight(activity().viewModel.getController().getPreferences().getCurrency().getDefaultFractionDigits()).longValue());
            activity().o7((PaymentMethod) binding.radioGroup.findViewById(binding.radioGroup.getCheckedRadioButtonId()).getTag());
        });
        // The amount as it is: typed, or set and cleared by another app's request run here.
        state().getAmountLive().observe(getViewLifecycleOwner(), amount -> showAmount());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /** A digit typed on the keypad is the amount's new last digit. */
    private void type(int digit) {
        double amount = state().getAmountValue() * 10 + digit;
        if (amount <= MAX_AMOUNT) {
            setAmount(amount);
        }
    }

    private void setAmount(double minorUnits) {
        state().setAmount(minorUnits);
    }

    private void showAmount() {
        PaymentsViewModel viewModel = activity().viewModel;
        SettingsStore settings = viewModel.getController().getPreferences();
        binding.amountGroup.setAmount(viewModel.buildAmountText(),
            CurrencyFormatter.formatSpannableCode(state().getAmountValue() / 100.0, settings.getCurrencyCode(),
                settings.getCountryId(), settings),
            getString(R.string.checkout_amount_description));
    }

    private PaymentViewModel state() {
        return activity().viewModel.getViewState();
    }

    private PaymentsActivity activity() {
        return (PaymentsActivity) requireActivity();
    }
}

package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.cardpin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatec.devicestub.SecurePinDevice;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.AlertType;
import unnamed.CardPinViewInterface;
import unnamed.CardReadContinuation;
import unnamed.CardReadMode;
import unnamed.DisplayUtils;
import unnamed.DraggablePinPadController;
import unnamed.EmvTags;
import unnamed.PaymentSession;
import unnamed.PaymentsViewModel;
import unnamed.PinPadBinding;
import unnamed.ScreenConfiguration;
import unnamed.SettingsPreferences;
import unnamed.TransactionController;

/**
 * The PIN screen of a card that asks for its PIN: the PIN pad (PinPadBinding, run by
 * DraggablePinPadController; as the card PIN layout settings choose, else floating on a tablet,
 * full screen elsewhere). On continue a valid PIN
 * goes to the secure PIN device, and only the PIN block it makes carries on the card's read; too
 * short a PIN shows its message. Cancel ends the sale.
 */
public class CardPinFragment extends androidx.fragment.app.Fragment implements CardPinViewInterface {
    private PinPadBinding binding;
    private String pin = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PinPadBinding.bind(inflater.inflate(R.layout.pin_pad, container, false));
        new DraggablePinPadController(binding, viewModel(), this, screenConfiguration());
        return binding.getRoot();
    }

    /** The layout chosen in the card PIN layout settings; none chosen, floating on a tablet and full screen elsewhere. */
    private ScreenConfiguration screenConfiguration() {
        String option = SettingsPreferences.getInstance().getCardPinLayoutOption();
        if (option != null) {
            return ScreenConfiguration.valueOf(option);
        }
        return DisplayUtils.isTablet(requireContext()) ? ScreenConfiguration.FLOATING_OVERLAY : ScreenConfiguration.FULLSCREEN;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel().getViewState().pinError.observe(getViewLifecycleOwner(), message -> {
            if (message != null && binding != null) {
                binding.tvPinEnter.setText(message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onPinChanged(String pin) {
        this.pin = pin;
    }

    @Override
    public void onKeyboardCancel() {
        cancelSale();
    }

    @Override
    public void onCancelClicked() {
        cancelSale();
    }

    /** A valid PIN becomes the secure PIN device's PIN block for the card, which carries on the read. */
    @Override
    public void onContinueClicked() {
        if (!viewModel().isPinValid(pin)) {
            viewModel().getViewState().showPinError(getString(R.string.pin_too_short));
            return;
        }
        String pan = EmvTags.find(PaymentSession.getInstance().getData().getEmvData().getRawData(), "5A").replace("F", "");
        byte[] pinBlock = SecurePinDevice.get().pinBlock(pin, pan);
        clearPin();
        showProgress();
        viewModel().continueCardRead(new CardReadContinuation(pinBlock));
    }

    /** The PIN pad is ready: the PIN starts empty. */
    @Override
    public void onListenersBound() {
        clearPin();
    }

    @Override
    public void cancelPinEntry() {
        viewModel().cancelPinTimeout();
        clearPin();
    }

    @Override
    public void showProgress() {
        binding.pbCardApplication.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearPin() {
        pin = "";
        binding.keyboardPin.clear();
    }

    /** The card is read again from the card screen, where the cardholder chooses its application. */
    @Override
    public void restartCardRead() {
        ((PaymentsActivity) requireActivity()).getFragmentNavigator().navigateUp();
        viewModel().startWaitingForCard(CardReadMode.CONTACTLESS, false);
    }

    private void cancelSale() {
        viewModel().abortTransaction(AlertType.CANCEL, () -> TransactionController.getInstance().setSaleCanceled());
    }

    private PaymentsViewModel viewModel() {
        return ((PaymentsActivity) requireActivity()).viewModel;
    }
}

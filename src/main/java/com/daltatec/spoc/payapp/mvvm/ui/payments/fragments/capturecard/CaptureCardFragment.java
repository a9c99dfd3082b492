package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.capturecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.AlertType;
import unnamed.CardReadMode;
import unnamed.FragmentCaptureCardBinding;
import unnamed.PaymentsViewModel;
import unnamed.TransactionController;
import unnamed.rph;

/**
 * The card screen: the amount, and the prompt to tap the card; it has the view model wait for the
 * card, shows what the reader and the transaction report, opens the application choice for a card
 * with several applications, and cancels the payment on cancel or back.
 */
public class CaptureCardFragment extends androidx.fragment.app.Fragment {
    public rph rph;
    private FragmentCaptureCardBinding binding;
    private boolean readStarted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new FragmentCaptureCardBinding(inflater.inflate(R.layout.fragment_capture_card, container, false));
        showPrompt(getString(R.string.tap_card_prompt));
        binding.contentBinding.cancelButton.setOnClickListener(v -> cancel());
        binding.contentBinding.backButton.setOnClickListener(v -> cancel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PaymentsViewModel viewModel = viewModel();
        viewModel.getViewState().displayMessage.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                showPrompt(message);
            }
        });
        TransactionController.getInstance().getStateLiveData().observe(getViewLifecycleOwner(), state -> {
            if (state != null && state == 2) {
                showPrompt(TransactionController.getInstance().getWaitText(requireContext()));
            }
        });
        // A card with several applications the reader accepts: the cardholder chooses one.
        viewModel.getViewState().getApplications().observe(getViewLifecycleOwner(), applications -> {
            if (applications != null && applications.size() > 1) {
                ((PaymentsActivity) requireActivity()).getFragmentNavigator().navigateToCardApplication();
            }
        });
        // Once for the screen: coming back to it (after the currency conversion offer) keeps the read.
        if (savedInstanceState == null && !readStarted) {
            readStarted = true;
            if (viewModel.getChargeOptions().isUnreferencedRefund()) {
                viewModel.startCardRead(CardReadMode.CONTACTLESS, false, false, 0, null, 0, 0, null);
            } else {
                viewModel.startWaitingForCard(CardReadMode.CONTACTLESS, false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void showPrompt(CharSequence prompt) {
        if (binding != null) {
            binding.amountView.setAmount(viewModel().buildAmountText(), null, prompt);
        }
    }

    /** The reader stops waiting and the sale ends as cancelled. */
    private void cancel() {
        viewModel().abortTransaction(AlertType.CANCEL, () -> TransactionController.getInstance().setSaleCanceled());
    }

    private PaymentsViewModel viewModel() {
        return ((PaymentsActivity) requireActivity()).viewModel;
    }
}

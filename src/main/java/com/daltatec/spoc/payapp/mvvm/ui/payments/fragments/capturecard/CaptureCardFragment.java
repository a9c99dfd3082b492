package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.capturecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import android.widget.ImageView;

import java.math.BigDecimal;

import kotlin.Unit;
import unnamed.AlertType;
import unnamed.ApiCoreClient;
import unnamed.AppContainer;
import unnamed.AsyncCall;
import unnamed.CardReadMode;
import unnamed.CreateMbWayQrUseCase;
import unnamed.FragmentCaptureCardBinding;
import unnamed.MbWayQr;
import unnamed.MbWayQrRepositoryImpl;
import unnamed.ParametersKit;
import unnamed.PaymentApiClient;
import unnamed.PaymentsViewModel;
import unnamed.PosTransactionController;
import unnamed.QrCodeGenerator;
import unnamed.RequestOptions;
import unnamed.SettingsStore;
import unnamed.Transaction;
import unnamed.TransactionController;
import unnamed.rph;

/**
 * The card screen: the amount, and the prompt to tap the card; it has the view model wait for the
 * card, shows what the reader and the transaction report, and cancels the payment on cancel or
 * back (PaymentsActivity opens the application choice for a card with several). Where the terminal offers
 * Multibanco, the MB WAY QR of the amount shows beside the prompt.
 */
public class CaptureCardFragment extends androidx.fragment.app.Fragment {
    public rph rph;
    private FragmentCaptureCardBinding binding;
    private boolean readStarted;
    private volatile boolean mbWayWaiting;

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
        // Once for the screen: coming back to it (after the currency conversion offer) keeps the read.
        if (savedInstanceState == null && !readStarted) {
            readStarted = true;
            if (viewModel.getChargeOptions().isSendMoneyFlow()) {
                viewModel.startCardRead(CardReadMode.CONTACTLESS, false, false, 0, null, 0, 0, null);
            } else {
                viewModel.startWaitingForCard(CardReadMode.CONTACTLESS, false);
                if (viewModel.getController().isMultibancoEnabled()) {
                    showMbWayQr(viewModel);
                }
            }
        }
    }

    /**
     * Beside the card prompt, the MB WAY QR of the sale's amount (CreateMbWayQrUseCase), which the
     * customer may pay instead of the card; the screen then waits for the back end to report it paid
     * (the sale completes by MB WAY) or expired (the QR goes, the card is still read).
     */
    private void showMbWayQr(PaymentsViewModel viewModel) {
        long cents = Math.round(viewModel.getViewState().getAmount().getValue() * 100);
        CreateMbWayQrUseCase useCase = new CreateMbWayQrUseCase(new SettingsStore(), new MbWayQrRepositoryImpl(new ApiCoreClient()),
            AppContainer.getInstance().getSessionLogger(), new Transaction(), new ParametersKit());
        viewModel.<MbWayQr>launchSuspend(continuation -> useCase.createMbWayQrIfNeeded(BigDecimal.valueOf(cents), continuation), qr -> {
            if (qr != null && binding != null) {
                ImageView image = binding.getRoot().findViewById(R.id.mbwayQrImage);
                image.setImageBitmap(QrCodeGenerator.INSTANCE.generate(qr.getQrContent()));
                image.setVisibility(View.VISIBLE);
                showPrompt(getString(viewModel.getCardPromptText(true, true)));
                mbWayWaiting = true;
                pollMbWay(viewModel, String.valueOf(qr.getOrderCode()));
            }
            return Unit.INSTANCE;
        }).start();
    }

    /** Looks at the MB WAY session's state every half second, off the main thread, while the screen shows it. */
    private void pollMbWay(PaymentsViewModel viewModel, String orderCode) {
        AsyncCall.of(() -> {
            Thread.sleep(500);
            return new PaymentApiClient().fetchApmSession(orderCode);
        }).onSuccess(session -> {
            String status = session == null ? null : session.get("status").getAsString();
            if (!mbWayWaiting || binding == null) {
                return;
            }
            if ("PAID".equals(status)) {
                mbWayWaiting = false;
                ((PosTransactionController) viewModel.getController()).closeSession(viewModel.getViewState().getAmount(), true, true);
                RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
                transaction.setAccountNumber(getString(R.string.mb_way));
                transaction.setAuthCode(session.get("authorizationId").getAsString());
                transaction.setApprovedAmountCents(transaction.getAmountCents());
                TransactionController.getInstance().markSuccess();
            } else if ("EXPIRED".equals(status) || "CANCELLED".equals(status)) {
                mbWayWaiting = false;
                binding.getRoot().findViewById(R.id.mbwayQrImage).setVisibility(View.GONE);
                showPrompt(getString(R.string.mbway_qr_expired));
            } else {
                pollMbWay(viewModel, orderCode);
            }
        }).onError(error -> {
            if (mbWayWaiting) {
                pollMbWay(viewModel, orderCode);
            }
        }).run();
    }

    @Override
    public void onDestroyView() {
        mbWayWaiting = false;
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

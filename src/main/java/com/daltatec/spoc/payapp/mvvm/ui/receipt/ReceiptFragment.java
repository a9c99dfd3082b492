package com.daltatec.spoc.payapp.mvvm.ui.receipt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.AppContainer;
import unnamed.ErrorType;
import unnamed.FiscalProvider;
import unnamed.PaymentError;
import unnamed.PaymentSdk;
import unnamed.Logger2;
import unnamed.PaymentSession;
import unnamed.PrintDialogListener;
import unnamed.ReceiptPrinter;
import unnamed.ScreenOwner;
import unnamed.PaymentsViewModel;
import unnamed.RequestOptions;
import unnamed.TransactionController;
import unnamed.rph;

/**
 * The transaction's result as the transaction controller tells it: approved (its completion text,
 * the card, the authorisation code and the sale's options with the total charged; its receipt
 * prints, after the print dialog's question where the settings ask it), declined or failed (the title and message of its error),
 * or cancelled; its button starts the next sale at the checkout.
 */
public class ReceiptFragment extends androidx.fragment.app.Fragment implements ScreenOwner, PrintDialogListener {
    private static final String PRINT_DIALOG = "printDialog";
    public dagger.Lazy<rph> rphLazy;
    public rph rph;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipt, container, false);
        Context context = requireContext();
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        TransactionController controller = TransactionController.getInstance();
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        Integer state = controller.getStateLiveData().getValue();
        TextView title = view.findViewById(R.id.resultTitle);
        TextView message = view.findViewById(R.id.resultMessage);
        if (state != null && state == 5) {
            title.setText(controller.getCompletionText(context));
            ((TextView) view.findViewById(R.id.resultAuthCode)).setText(transaction.isOffline() ? getString(R.string.offline_kept_sale)
                : getString(R.string.receipt_auth_code, transaction.getAuthCode()));
            ((TextView) view.findViewById(R.id.resultOptions)).setText(options(activity.viewModel, transaction));
            // In AADE mode the sale's receipt is registered; its mark shows once the provider gives it.
            if (savedInstanceState == null && activity.viewModel.getFiscalProvider() == FiscalProvider.AADE) {
                activity.viewModel.fiscalMark.setValue(null);
                activity.viewModel.registerAadeReceipts(java.util.Collections.singletonList(transaction.getTransactionId()));
            }
            // The approved transaction's receipt: its print (where the terminal prints) and its share.
            view.findViewById(R.id.receiptActions).setVisibility(View.VISIBLE);
            view.findViewById(R.id.printReceiptButton).setVisibility(activity.viewModel.isPrinterAvailable() ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.printReceiptButton).setOnClickListener(v -> activity.getFragmentNavigator().showPrintReceiptSheet());
            view.findViewById(R.id.shareReceiptOptionsButton).setOnClickListener(v -> activity.getFragmentNavigator().showShareOptions());
            activity.viewModel.fiscalMark.observe(this, mark -> ((TextView) view.findViewById(R.id.resultFiscalMark))
                .setText(mark == null ? "" : getString(R.string.aade_mark, mark)));
            // The receipt prints once, when the result first shows, as the receipt settings say.
            if (savedInstanceState == null && activity.viewModel.isPrinterAvailable()
                    && (activity.viewModel.shouldPrintReceipt(true) || activity.viewModel.shouldPrintReceipt(false))) {
                if (activity.viewModel.isReceiptPromptEnabled()) {
                    PrintDialogFragment.newInstance(true, null).show(getChildFragmentManager(), PRINT_DIALOG);
                } else {
                    print();
                }
            }
        } else {
            title.setText(state != null && state == 4 ? controller.getRefusedText(context) : controller.getDisplayName(context));
            message.setText(controller.getErrorMessage(context));
        }
        if (transaction.getAccountNumber() != null) {
            ((TextView) view.findViewById(R.id.resultCard)).setText(getString(R.string.receipt_card, transaction.getAccountNumber()));
        }
        ((TextView) view.findViewById(R.id.resultAmount)).setText(activity.viewModel.buildAmountText());
        view.findViewById(R.id.newSaleButton).setOnClickListener(v -> {
            activity.viewModel.reset();
            controller.startSaleWithMode(0);
            activity.getFragmentNavigator().popToRoot();
        });
        // A sale another app asked for is answered with its result once it shows.
        if (savedInstanceState == null && PaymentSdk.hasRequest()) {
            PaymentError error = state != null && state == 5 ? null
                : new PaymentError(state != null && state == 4 ? ErrorType.USER_CANCEL : ErrorType.TRANSACTION_DECLINED_BY_SERVER);
            view.post(() -> {
                AppContainer.getContainer().getState().setCurrentTransaction(transaction);
                activity.sendDeepLinkResponse(PaymentSdk.buildResponse(error));
                // Answered: the next request's screen must not show this result again.
                controller.clearState();
            });
        }
        return view;
    }

    /** The print dialog is ready: printing (or reprinting) is its answer. */
    @Override
    public void onPrintDialogReady(PrintDialogFragment dialog) {
        dialog.setCallback(print -> {
            if (print) {
                print();
            }
        });
    }

    /**
     * Prints the sale's receipt copies (PaymentsViewModel.printOrder); a printer that cannot print
     * says why in the print dialog, which offers to reprint.
     */
    private void print() {
        String orderCode = String.valueOf(PaymentSession.getInstance().getData().getOrderCode());
        ((PaymentsActivity) requireActivity()).viewModel.printOrder(this,
                failure -> Logger2.warn("The receipt of order %s did not print: %s", orderCode, failure.getValue().code), orderCode)
            .onFailure(failure -> {
                if (isAdded()) {
                    PrintDialogFragment.newInstance(false, ReceiptPrinter.printerMessage(requireContext(), failure.getValue()))
                        .show(getChildFragmentManager(), PRINT_DIALOG);
                }
            })
            .start();
    }

    /**
     * The options the approved sale carried (tip, cashback, surcharge, loyalty redemption,
     * installments), a line each, and its total.
     */
    private String options(PaymentsViewModel viewModel, RequestOptions transaction) {
        StringBuilder options = new StringBuilder();
        if (viewModel.getController().getResellerTip() > 0) {
            options.append(getString(R.string.tip_value, viewModel.formatMinorUnits(viewModel.getController().getResellerTip()))).append('\n');
        }
        if (viewModel.getController().getCashbackAmount() > 0) {
            options.append(getString(R.string.receipt_cashback, viewModel.formatMinorUnits(viewModel.getController().getCashbackAmount()))).append('\n');
        }
        if (transaction.getSurchargeAmount() != null) {
            options.append(getString(R.string.surcharge_value, viewModel.formatMinorUnits(transaction.getSurchargeAmount()))).append('\n');
        }
        long redemption = PaymentSession.getInstance().getData().loyaltyRedemption;
        if (redemption > 0) {
            options.append(getString(R.string.receipt_loyalty, viewModel.formatMinorUnits(redemption))).append('\n');
        }
        int installments = AppContainer.getInstance().getPaymentProcessor().getInstallmentCount();
        if (installments > 0) {
            options.append(getResources().getQuantityString(R.plurals.installments_count, installments, installments)).append('\n');
        }
        return options.append(getString(R.string.surcharge_total, viewModel.formatMinorUnits(transaction.getApprovedAmountCents()))).toString();
    }
}

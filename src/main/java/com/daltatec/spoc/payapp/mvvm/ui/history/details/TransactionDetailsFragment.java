package com.daltatec.spoc.payapp.mvvm.ui.history.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import java.util.Locale;

import kotlin.Unit;
import unnamed.CurrencyNames;
import unnamed.DateUtils;
import unnamed.DccHistoryTransaction;
import unnamed.DccRepositoryImpl;
import unnamed.GetDynamicCurrencyConversionHistoryTransactionUseCase;
import unnamed.PaymentApiClient;
import unnamed.PaymentsViewModel;
import unnamed.PaymentProcessor;
import unnamed.RecentTransactionsPresenter;
import unnamed.ScreenOwner;
import unnamed.TaskResult;
import unnamed.Transaction2;
import unnamed.TransactionViewModel;
import unnamed.TransactionsResponse;

/**
 * One transaction of the history (the "TRANSACTION" argument): its type as the list shows it, then
 * as the back end keeps it now (PaymentsViewModel.loadTransactionDetails): amount, status and
 * response, card, authorisation code, time, order and id; the installments it was paid in; and the currency conversion it paid with,
 * where it had one (GetDynamicCurrencyConversionHistoryTransactionUseCase). A card sale the back end still may void can be
 * voided from here (PaymentsViewModel.loadCancelTransaction), or refunded for an amount up to what is
 * left to refund (the refundable amount, RecentTransactionsPresenter.getTransactionDetails) to the
 * card presented (startCardRead); a pre-authorisation captured for an amount
 * (loadCaptureTransaction); the back end decides whether it still can be, and the result screen
 * shows the outcome.
 */
public class TransactionDetailsFragment extends androidx.fragment.app.Fragment implements ScreenOwner {
    private boolean followingRead;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_details, container, false);
        PaymentsViewModel viewModel = ((PaymentsActivity) requireActivity()).viewModel;
        Transaction2.OrderItem transaction = requireArguments().getParcelable("TRANSACTION");
        ((TextView) view.findViewById(R.id.detailsTitle)).setText(TransactionViewModel.fromTransaction(transaction).title);
        TextView message = view.findViewById(R.id.detailsMessage);
        // The installments the sale was paid in, as its result listed them.
        if (transaction.getInstallments() > 0) {
            ((TextView) view.findViewById(R.id.detailsInstallments)).setText(getResources().getQuantityString(
                R.plurals.installments_count, transaction.getInstallments(), transaction.getInstallments()));
        }
        viewModel.loadTransactionDetails(this, transaction.getTransactionId(), null, null, null, failure -> {
            viewModel.hideProgress();
            if (isAdded()) {
                message.setText(R.string.history_error);
            }
        }, null, loaded -> {
            viewModel.hideProgress();
            if (isAdded()) {
                show(view, loaded.getValue().item);
                if (PaymentProcessor.isEligibleItem(transaction) && loaded.getValue().item.isVoidable()) {
                    View voidButton = view.findViewById(R.id.detailsVoidButton);
                    voidButton.setVisibility(View.VISIBLE);
                    voidButton.setOnClickListener(v -> {
                        viewModel.startVoid(loaded.getValue().item);
                        followRead(viewModel, message);
                    });
                } else if (transaction.typeId == 1) {
                    EditText amount = view.findViewById(R.id.detailsCaptureAmount);
                    amount.setText(String.format(Locale.ROOT, "%.2f", loaded.getValue().item.getAmount()));
                    amount.setVisibility(View.VISIBLE);
                    View capture = view.findViewById(R.id.detailsCaptureButton);
                    capture.setVisibility(View.VISIBLE);
                    capture.setOnClickListener(v -> viewModel.startCapture(loaded.getValue().item, cents(amount.getText().toString())));
                }
                if (loaded.getValue().item.isRefundable()) {
                    RecentTransactionsPresenter.create().getTransactionDetails(transaction)
                        .onContent(content -> showRefund(view, viewModel, loaded.getValue().item,
                            ((TaskResult.Details) content.getData()).transaction))
                        .start();
                }
            }
        });
        viewModel.<DccHistoryTransaction>launchSuspend(continuation -> new GetDynamicCurrencyConversionHistoryTransactionUseCase(
                new DccRepositoryImpl(new PaymentApiClient())).invoke(transaction.getTransactionId(), continuation), dcc -> {
            if (dcc != null && isAdded()) {
                showConversion(view.findViewById(R.id.detailsDcc), dcc);
            }
            return Unit.INSTANCE;
        }).start();
        return view;
    }

    private void show(View view, TransactionsResponse.Item item) {
        Locale locale = Locale.getDefault();
        ((TextView) view.findViewById(R.id.detailsAmount)).setText(CurrencyNames.formatAmount(item.getAmount(), locale,
            CurrencyNames.getCurrency(item.getCurrencyCode())));
        ((TextView) view.findViewById(R.id.detailsStatus)).setText(getString(R.string.details_status, item.getStatus(),
            item.getResponseCode()));
        if (item.getMaskedPan() != null) {
            ((TextView) view.findViewById(R.id.detailsCard)).setText(getString(R.string.receipt_card, item.getMaskedPan()));
        }
        if (item.getAuthCode() != null) {
            ((TextView) view.findViewById(R.id.detailsAuthCode)).setText(getString(R.string.receipt_auth_code, item.getAuthCode()));
        }
        ((TextView) view.findViewById(R.id.detailsDate)).setText(DateUtils.toLocalTime(item.getDate()));
        ((TextView) view.findViewById(R.id.detailsOrder)).setText(getString(R.string.details_order, item.getOrderCode()));
        ((TextView) view.findViewById(R.id.detailsTransactionId)).setText(getString(R.string.details_transaction, item.getId()));
    }

    /** The most that can still be refunded, and the refund of an amount up to it. */
    private void showRefund(View view, PaymentsViewModel viewModel, TransactionsResponse.Item item,
            Transaction2.OrderItem refundable) {
        if (!isAdded()) {
            return;
        }
        TextView limit = view.findViewById(R.id.detailsRefundLimit);
        limit.setText(TransactionViewModel.fromTransaction(refundable).getRefundLimitText());
        EditText amount = view.findViewById(R.id.detailsRefundAmount);
        View refund = view.findViewById(R.id.detailsRefundButton);
        for (View shown : new View[]{limit, amount, refund}) {
            shown.setVisibility(View.VISIBLE);
        }
        refund.setOnClickListener(v -> refund(viewModel, item, amount.getText().toString(), view.findViewById(R.id.detailsMessage)));
    }

    /** Refunds the amount written (major units) to the card the cardholder presents. */
    private void refund(PaymentsViewModel viewModel, TransactionsResponse.Item item, String amount, TextView message) {
        message.setText(R.string.tap_card_prompt);
        viewModel.startRefund(item, cents(amount), null);
        followRead(viewModel, message);
    }

    /** The card's read from here (a refund, or a void refunded to the card) prompts in the message; once for the screen. */
    private void followRead(PaymentsViewModel viewModel, TextView message) {
        if (followingRead) {
            return;
        }
        followingRead = true;
        viewModel.getViewState().displayMessage.observe(getViewLifecycleOwner(), text -> {
            if (text != null) {
                message.setText(text);
            }
        });
    }

    /** The amount written (major units) in minor units. */
    private static long cents(String amount) {
        try {
            return new java.math.BigDecimal(amount.isEmpty() ? "0" : amount.replace(',', '.')).movePointRight(2).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The amount paid in the card's currency, at its rate, for the sale's amount. */
    private void showConversion(TextView view, DccHistoryTransaction dcc) {
        Locale locale = Locale.getDefault();
        view.setText(getString(R.string.details_dcc, CurrencyNames.formatAmount(dcc.getAmount().doubleValue(), locale,
            dcc.getCurrency()), dcc.getRate().toPlainString(), CurrencyNames.formatAmount(dcc.getOriginalAmount().doubleValue(),
            locale, dcc.getOriginalCurrency())));
        view.setVisibility(View.VISIBLE);
    }
}

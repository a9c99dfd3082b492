/*
 * Reads the checkout amount from the host PaymentsActivity's view model, turns it into cents,
 * shows it, and arms the pay button. A tap runs pay with the code typed at that moment: it starts
 * a sale on TransactionController and fills the payment processor's transaction. It then asks the
 * repository for an order and pays that order by code through PaymentApiClient. Each outcome ends
 * in TransactionController's markSuccess, or in markFailed through fail. The host must be
 * PaymentsActivity, or the cast in onCreateView throws.
 */
package com.daltatec.spoc.payapp.mvvm.ui.apms.fragments;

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
import unnamed.ApiCoreClient;
import unnamed.ApmOrderCode;
import unnamed.ApmsRepositoryImpl;
import unnamed.AppContainer;
import unnamed.AsyncCall;
import unnamed.CurrencyNames;
import unnamed.DispatcherProvider;
import unnamed.ErrorCode;
import unnamed.PaymentApiClient;
import unnamed.PaymentError;
import unnamed.PaymentProcessor;
import unnamed.PaymentsViewModel;
import unnamed.PosTransactionController;
import unnamed.RequestOptions;
import unnamed.Result;
import unnamed.SettingsStore;
import unnamed.Transaction;
import unnamed.TransactionController;
import unnamed.cmf;

/**
 * A BLIK payment of the checkout's amount: the customer reads the code from the banking app, the
 * back end makes the sale's order (ApmsRepositoryImpl.getApmOrderCode) and pays it with the code;
 * a code it refuses declines the sale (BLIK_SESSION_DECLINED) with the refusal's reason.
 */
public class BlikFragment extends androidx.fragment.app.Fragment {
    public cmf cmf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blik, container, false);
        PaymentsViewModel viewModel = ((PaymentsActivity) requireActivity()).viewModel;
        // Rounded to whole cents so both amount forms agree: 12.34 times 100 is 1233.999…, which
        // rounds to 1234, and 12.345 gives 1235.
        long cents = Math.round(viewModel.getViewState().getAmount().getValue() * 100);
        SettingsStore settings = new SettingsStore();
        ((TextView) view.findViewById(R.id.blikAmount)).setText(CurrencyNames.formatAmount(cents / 100.0,
            Locale.getDefault(), settings.getCurrency()));
        // The code is read when the button is tapped, not when the view is built.
        view.findViewById(R.id.blikPayButton).setOnClickListener(v -> pay(view, viewModel, cents, settings,
            ((EditText) view.findViewById(R.id.blikCodeInput)).getText().toString()));
        return view;
    }

    /** The sale's order is made, then paid with the code once the customer confirms it. */
    private void pay(View view, PaymentsViewModel viewModel, long cents, SettingsStore settings, String code) {
        // Disabled so that a second tap cannot start a second sale while this one runs.
        view.findViewById(R.id.blikPayButton).setEnabled(false);
        ((TextView) view.findViewById(R.id.blikMessage)).setText(R.string.blik_waiting);
        // The sale is started before its transaction is filled in, and before any back-end call.
        TransactionController.getInstance().startSaleWithMode(0);
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        transaction.setTransactionKind(PaymentProcessor.TransactionKind.SALE);
        // Both forms come from the same cents, so 1235 cents gives an amount of 12.35.
        transaction.setAmount(cents / 100.0);
        transaction.setAmountCents(cents);
        transaction.setCurrency(settings.getCurrency());
        // The BLIK label stands in the account-number field of the transaction.
        transaction.setAccountNumber(getString(R.string.blik));
        ApmsRepositoryImpl repository = new ApmsRepositoryImpl(new DispatcherProvider(), new ApiCoreClient(), new Transaction(),
            settings);
        // The first lambda runs the suspending order request. The second receives its Result and
        // must return Unit, because the callback is a Kotlin function. Nothing runs until start.
        viewModel.<Result<? extends ApmOrderCode>>launchSuspend(continuation -> repository.getApmOrderCode(cents, 0L, null,
            continuation), order -> {
                // Without an order there is nothing to pay, so the sale ends before the code is
                // used.
                if (!order.isSuccess()) {
                    fail(viewModel, new PaymentError(ErrorCode.CREATE_ORDER_ERROR));
                    return Unit.INSTANCE;
                }
                String orderCode = order.asSuccess().getData().getOrderCode();
                AsyncCall.of(() -> new PaymentApiClient().payByBlik(orderCode, code)).onSuccess(answer -> {
                    // A response with no body is taken as the back end refusing the code.
                    if (answer.body() == null) {
                        PaymentError declined = new PaymentError(ErrorCode.BLIK_SESSION_DECLINED);
                        // Why: the refusal's error (BlikDeclineReason).
                        declined.detail = PosTransactionController.text(PosTransactionController.errorBody(answer), "error");
                        fail(viewModel, declined);
                        return;
                    }
                    // The back end's authorizationId becomes the auth code, and the approved
                    // amount is the full requested one.
                    transaction.setAuthCode(answer.body().get("authorizationId").getAsString());
                    transaction.setApprovedAmountCents(cents);
                    TransactionController.getInstance().markSuccess();
                }).onError(error -> fail(viewModel, new PaymentError(ErrorCode.CONNECTION_ERROR))).run();
                return Unit.INSTANCE;
            }).start();
    }

    /**
     * Every failure path ends the sale through the view model's controller.
     */
    private void fail(PaymentsViewModel viewModel, PaymentError error) {
        TransactionController.getInstance().markFailed(viewModel.getController(), error);
    }
}

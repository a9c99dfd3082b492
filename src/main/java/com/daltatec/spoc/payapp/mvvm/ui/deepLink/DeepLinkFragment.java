package com.daltatec.spoc.payapp.mvvm.ui.deepLink;

import android.net.Uri;

import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.AppContainer;
import unnamed.ErrorType;
import unnamed.PaymentError;
import unnamed.PaymentMethod;
import unnamed.PaymentSdk;
import unnamed.RequestOptions;
import unnamed.TerminalConfig;

/**
 * The payments graph's start while another app's request is served (PaymentSdk's current request):
 * a sale runs the card sale for the request's amount; a request the code refuses is answered at once.
 */
public class DeepLinkFragment extends androidx.fragment.app.Fragment {
    /** The request this screen has taken on; another one is taken when the activity gets a new one. */
    private TerminalConfig served;

    @Override
    public void onResume() {
        super.onResume();
        TerminalConfig request = PaymentSdk.getInstance().getCurrentRequest();
        if (request == null || request == served) {
            return;
        }
        served = request;
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        // No transaction serves the request yet: a refusal describes none (the result screen sets the sale's).
        AppContainer.getContainer().getState().setCurrentTransaction(new RequestOptions());
        if (!"sale".equals(request.getAction())) {
            // A missing or unknown action: the request's parameters are wrong.
            activity.sendCurrentResponse();
            return;
        }
        Uri data = activity.getIntent() == null ? null : activity.getIntent().getData();
        long amount = amountOf(data == null ? null : data.getQueryParameter("amount"));
        if (amount <= 0) {
            activity.sendDeepLinkResponse(PaymentSdk.buildResponse(new PaymentError(ErrorType.BAD_REQUEST)));
            return;
        }
        activity.viewModel.getViewState().setAmount((double) amount);
        activity.o7(PaymentMethod.CARD_PRESENT);
    }

    /** The amount in minor units, written as digits; 0 when it is missing or not such a number. */
    private static long amountOf(String text) {
        if (text == null || !text.matches("[0-9]{1,9}")) {
            return 0;
        }
        return Long.parseLong(text);
    }
}

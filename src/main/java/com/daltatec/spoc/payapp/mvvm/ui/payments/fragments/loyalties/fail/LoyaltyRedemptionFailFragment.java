/*
 * Tells the cardholder a loyalty redemption failed, showing the amount passed in the EMV_TAG
 * argument, in minor units, and the shared session's redemption message. Pay by card navigates up
 * and resumes the transaction with the controller's read reference. Cancel navigates up and aborts
 * it with a CANCEL alert, and the sale is marked cancelled in the abort's callback.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.fail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.AlertType;
import unnamed.PaymentSession;
import unnamed.SessionTransactionData;
import unnamed.TransactionController;

/**
 * The back end refused the loyalty redemption (AppNavigator.navigateToLoyaltyRedemptionFailed
 * gives its amount): why, and the choice to pay the whole sale by card (the redemption is dropped
 * already, PaymentFeatures.LoyaltyReader) or to cancel it. Either closes the screen first.
 */
public class LoyaltyRedemptionFailFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loyalty_redemption_fail, container, false);
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        // The message comes from the shared session data when the view is built, while the amount
        // comes from the arguments.
        SessionTransactionData data = PaymentSession.getInstance().getData();
        ((TextView) view.findViewById(R.id.redemptionFailAmount)).setText(getString(R.string.loyalty_redemption_failed,
            activity.viewModel.formatMinorUnits(requireArguments().getLong("EMV_TAG"))));
        ((TextView) view.findViewById(R.id.redemptionFailMessage)).setText(data.redemptionMessage);
        view.findViewById(R.id.redemptionPayByCardButton).setOnClickListener(v -> {
            // Both buttons leave this screen before acting on the transaction, so the failure is
            // not left showing while the sale goes on or ends.
            activity.getFragmentNavigator().navigateUp();
            activity.viewModel.sendOrResume(activity.viewModel.getController().getReadReference());
        });
        view.findViewById(R.id.redemptionCancelButton).setOnClickListener(v -> {
            activity.getFragmentNavigator().navigateUp();
            activity.viewModel.abortTransaction(AlertType.CANCEL, () -> TransactionController.getInstance().setSaleCanceled());
        });
        return view;
    }
}

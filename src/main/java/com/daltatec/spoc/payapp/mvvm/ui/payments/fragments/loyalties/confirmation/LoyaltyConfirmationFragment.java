/*
 * Shows how much of the sale the card's loyalty points cover and what is left for the card, both
 * in minor units. The redemption is the points times the program's point value, capped at the
 * transaction's amount. Confirming stores that redemption in the shared SessionTransactionData and
 * resumes the transaction with the controller's read reference. Back navigates up.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.confirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.AppContainer;
import unnamed.PaymentSession;
import unnamed.PaymentsViewModel;
import unnamed.SessionTransactionData;
import unnamed.TerminalSettingsRepository;

/**
 * What the card's points pay of the sale (as much as they are worth, up to the amount) and what
 * the card pays; confirming sends the sale with the redemption, back returns to the points.
 */
public class LoyaltyConfirmationFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loyalty_confirmation, container, false);
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        PaymentsViewModel viewModel = activity.viewModel;
        SessionTransactionData data = PaymentSession.getInstance().getData();
        long amount = AppContainer.getInstance().getPaymentProcessor().getTransaction().getAmountCents();
        // For example, 300 points at a value of 5 are worth 1500; with an amount of 1000 the
        // redemption is 1000 and the card pays 0. With 150 points it is 750 and the card pays 250.
        long redemption = Math.min(data.loyaltyData.points * new TerminalSettingsRepository().getLoyaltyParameters().pointValue, amount);
        ((TextView) view.findViewById(R.id.loyaltyPointsPay)).setText(getString(R.string.loyalty_points_pay, viewModel.formatMinorUnits(redemption)));
        ((TextView) view.findViewById(R.id.loyaltyCardPays)).setText(getString(R.string.loyalty_card_pays, viewModel.formatMinorUnits(amount - redemption)));
        view.findViewById(R.id.loyaltyConfirmButton).setOnClickListener(v -> {
            // Disabled so the transaction is resumed only once from this screen.
            v.setEnabled(false);
            // The value stored is the one computed when the view was built, the same one shown
            // above.
            data.loyaltyRedemption = redemption;
            viewModel.sendOrResume(viewModel.getController().getReadReference());
        });
        view.findViewById(R.id.loyaltyBackButton).setOnClickListener(v -> activity.getFragmentNavigator().navigateUp());
        return view;
    }
}

/*
 * Shows the loyalty program's name and the card's points from the session, with their worth: the
 * points times the program's point value, formatted as minor units. Use points navigates to the
 * loyalty confirmation. Pay by card resumes the transaction with the controller's read reference,
 * and no redemption is set here.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.LoyaltyParameters;
import unnamed.PaymentSession;
import unnamed.PaymentsViewModel;
import unnamed.TerminalSettingsRepository;

/**
 * The card's points in the terminal's loyalty program and what they are worth: the cardholder uses
 * them (LoyaltyConfirmationFragment) or pays by card alone.
 */
public class LoyaltyInfoFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loyalty_info, container, false);
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        PaymentsViewModel viewModel = activity.viewModel;
        LoyaltyParameters program = new TerminalSettingsRepository().getLoyaltyParameters();
        // For example, 120 points at a point value of 10 are worth 1200, which formatMinorUnits
        // shows.
        long points = PaymentSession.getInstance().getData().loyaltyData.points;
        ((TextView) view.findViewById(R.id.loyaltyProgram)).setText(program.programName);
        ((TextView) view.findViewById(R.id.loyaltyPoints)).setText(getString(R.string.loyalty_points, points,
            viewModel.formatMinorUnits(points * program.pointValue)));
        view.findViewById(R.id.loyaltyUsePointsButton).setOnClickListener(v -> activity.getFragmentNavigator().navigateToLoyaltyConfirmation());
        view.findViewById(R.id.loyaltyPayByCardButton).setOnClickListener(v -> {
            // Disabled so a second tap cannot resume the transaction again.
            v.setEnabled(false);
            viewModel.sendOrResume(viewModel.getController().getReadReference());
        });
        return view;
    }
}

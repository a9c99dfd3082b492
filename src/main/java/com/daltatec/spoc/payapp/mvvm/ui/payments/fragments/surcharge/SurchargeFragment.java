/*
 * Shows the sale amount plus cashback, the surcharge, and their total, all in minor units. Accept
 * stores the surcharge on the payment processor's transaction and resumes it with the controller's
 * read reference. Decline opens the surcharge skip sheet and leaves the transaction as it is.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.AppContainer;
import unnamed.PaymentsViewModel;

/**
 * The surcharge the card's payment carries (the back end's, from the terminal's parameters): the
 * sale amount, the surcharge and their total. Accepting sends the sale with the surcharge; declining
 * asks whether to cancel the sale (SurchargeSkipBottomSheet).
 */
public class SurchargeFragment extends androidx.fragment.app.Fragment {
    public Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_surcharge, container, false);
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        PaymentsViewModel viewModel = activity.viewModel;
        long surcharge = viewModel.getViewState().getSurcharge();
        // The amount text is parsed as a whole number of minor units and the cashback is added.
        // Text 2500 with cashback 500 gives 3000, and a surcharge of 75 makes a total of 3075.
        long amount = Long.parseLong(viewModel.getViewState().getAmountText()) + viewModel.getController().getCashbackAmount();
        ((TextView) view.findViewById(R.id.surchargeSaleAmount)).setText(viewModel.formatMinorUnits(amount));
        ((TextView) view.findViewById(R.id.surchargeValue)).setText(getString(R.string.surcharge_value, viewModel.formatMinorUnits(surcharge)));
        ((TextView) view.findViewById(R.id.surchargeTotal)).setText(getString(R.string.surcharge_total, viewModel.formatMinorUnits(amount + surcharge)));
        view.findViewById(R.id.surchargeAccept).setOnClickListener(v -> {
            // Disabled so the surcharge is set and the transaction resumed only once.
            v.setEnabled(false);
            // The surcharge is put on the transaction before resuming, so the resumed sale carries
            // it.
            AppContainer.getInstance().getPaymentProcessor().getTransaction().setSurchargeAmount(surcharge);
            viewModel.sendOrResume(viewModel.getController().getReadReference());
        });
        view.findViewById(R.id.surchargeDecline).setOnClickListener(v -> activity.getFragmentNavigator().navigateToSurchargeSkip());
        return view;
    }
}

/*
 * A dialog with two answers to a declined surcharge. Cancel sale dismisses the sheet and aborts
 * the transaction with a CANCEL alert, marking the sale cancelled in the callback. Back only
 * dismisses the sheet.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.AlertType;
import unnamed.TransactionController;

/** A declined surcharge: the card sale is cancelled, or the cardholder goes back to the surcharge. */
public class SurchargeSkipBottomSheet extends androidx.fragment.app.DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.surcharge_skip, container, false);
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        view.findViewById(R.id.surchargeSkipCancelSale).setOnClickListener(v -> {
            // The sheet is dismissed before the abort runs.
            activity.getFragmentNavigator().dismissSurchargeSkip();
            activity.viewModel.abortTransaction(AlertType.CANCEL, () -> TransactionController.getInstance().setSaleCanceled());
        });
        view.findViewById(R.id.surchargeSkipBack).setOnClickListener(v -> activity.getFragmentNavigator().dismissSurchargeSkip());
        return view;
    }
}

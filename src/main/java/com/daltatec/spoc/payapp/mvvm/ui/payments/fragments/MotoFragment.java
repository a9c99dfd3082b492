package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.CardReadMode;
import unnamed.PaymentsViewModel;

/**
 * A mail or telephone order: the card number and expiry the cardholder tells are typed in and the
 * sale goes on with them instead of the card reader (CardReadMode.MANUAL).
 */
public class MotoFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_moto, container, false);
        PaymentsViewModel viewModel = ((PaymentsActivity) requireActivity()).viewModel;
        ((TextView) view.findViewById(R.id.motoAmount)).setText(viewModel.buildAmountText());
        view.findViewById(R.id.motoChargeButton).setOnClickListener(v -> {
            viewModel.getController().setManualCard(((EditText) view.findViewById(R.id.motoCardNumber)).getText().toString(),
                ((EditText) view.findViewById(R.id.motoExpiry)).getText().toString());
            viewModel.startWaitingForCard(CardReadMode.MANUAL, false);
        });
        return view;
    }
}

/*
 * Reads the card's applications from the view state and labels the two options with their AIDs.
 * Taps on the options only record a choice in the binding, as 1 or 2. Confirm converts that choice
 * to a zero-based index into the same list and passes it to the view model.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import java.util.List;

import unnamed.AlertType;
import unnamed.CardApplication;
import unnamed.PaymentsViewModel;
import unnamed.SelectionOptionsBinding;
import unnamed.TransactionController;

/**
 * The cardholder's choice between the two applications the card offers (SelectionOptionsBinding):
 * confirm reads the card with the chosen one (PaymentsViewModel.selectApplication), cancel ends the
 * sale.
 */
public class CardApplicationSelectionFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SelectionOptionsBinding binding = new SelectionOptionsBinding(null,
            inflater.inflate(R.layout.selection_options, container, false));
        PaymentsViewModel viewModel = ((PaymentsActivity) requireActivity()).viewModel;
        // The list must hold at least two entries when this screen opens, because get(0) and
        // get(1) are read; any further entries are not offered.
        List<CardApplication> applications = viewModel.getViewState().getApplications().getValue();
        binding.textViewSelectionTitle.setText(R.string.choose_card_application);
        binding.textViewOption1.setText(applications.get(0).getAid());
        binding.textViewOption2.setText(applications.get(1).getAid());
        // Option taps record 1 or 2 in the binding; nothing is sent until confirm.
        binding.cardViewOption1.setOnClickListener(v -> binding.setVariableIndex(1));
        binding.cardViewOption2.setOnClickListener(v -> binding.setVariableIndex(2));
        binding.buttonConfirm.setOnClickListener(v -> {
            // Confirm is disabled first so that a second tap cannot select again; nothing here
            // enables it again.
            binding.buttonConfirm.setEnabled(false);
            // Subtracting one maps the option to its list index: with option 2 chosen, 2 − 1 = 1
            // selects applications.get(1).
            viewModel.selectApplication(binding.getSelectedOption() - 1);
        });
        // Cancel aborts with AlertType.CANCEL and passes a callback that marks the sale canceled
        // on the TransactionController singleton.
        binding.buttonCancel.setOnClickListener(v -> viewModel.abortTransaction(AlertType.CANCEL,
            () -> TransactionController.getInstance().setSaleCanceled()));
        return binding.getRoot();
    }
}

/*
 * Builds one radio button for each installment count from MIN_INSTALLMENTS_ARG to
 * MAX_INSTALLMENTS_ARG, each tagged with its count, and preselects the lowest. On continue the
 * checked count is handed to the TransactionController, and the view model goes on to loyalty
 * processing with the controller's read reference.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.installments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.PaymentsViewModel;
import unnamed.TransactionController;

/**
 * The installments of a card that may pay in several (AppNavigator.navigateToInstallments gives the
 * least and the most): the cardholder chooses how many, and the sale goes on with them.
 */
public class InstallmentsInputFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.installments_input, container, false);
        PaymentsViewModel viewModel = ((PaymentsActivity) requireActivity()).viewModel;
        RadioGroup options = view.findViewById(R.id.installmentsGroup);
        // Both bounds are inclusive, so arguments 2 and 4 give buttons for 2, 3 and 4
        // installments.
        for (int count = requireArguments().getInt("MIN_INSTALLMENTS_ARG"); count <= requireArguments().getInt("MAX_INSTALLMENTS_ARG"); count++) {
            RadioButton option = new RadioButton(requireContext());
            option.setId(View.generateViewId());
            option.setTag(count);
            // The plural resource picks its wording by count and gets the count again as its
            // format argument.
            option.setText(getResources().getQuantityString(R.plurals.installments_count, count, count));
            options.addView(option);
        }
        options.check(options.getChildAt(0).getId());
        view.findViewById(R.id.installmentsContinueButton).setOnClickListener(v -> {
            // Disabled at once, so a second tap cannot record installments and process loyalty
            // again.
            v.setEnabled(false);
            TransactionController.getInstance().setInstallments((Integer) options.findViewById(options.getCheckedRadioButtonId()).getTag());
            viewModel.processLoyalty(viewModel.getController().getReadReference());
        });
        return view;
    }
}

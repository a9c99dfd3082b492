package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.Amount;
import unnamed.PaymentsViewModel;

/**
 * The tip step as a screen: the tips the terminal offers (none, or a percentage of the amount); the
 * tip chosen is calculated (PaymentsViewModel.calculateTip) and, once the amount is confirmed with
 * it, the card is asked for. TipOptionsBottomSheet shows the same step as a sheet.
 */
public class TipOptionsFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tip_options, container, false);
        bind(view, (PaymentsActivity) requireActivity(), getViewLifecycleOwner());
        return view;
    }

    /** Shows the amount and the tips offered, and calculates the tip chosen on continue. */
    public static void bind(View view, PaymentsActivity activity, LifecycleOwner owner) {
        PaymentsViewModel viewModel = activity.viewModel;
        int amount = (int) viewModel.getAmountValue();
        ((TextView) view.findViewById(R.id.tipAmount)).setText(viewModel.buildAmountText());
        RadioGroup options = view.findViewById(R.id.tipOptionsGroup);
        TextView tip = view.findViewById(R.id.tipValue);
        addOption(options, 0, activity.getString(R.string.tip_none));
        for (int percentage : viewModel.getTerminalSettings().getTipPercentages()) {
            addOption(options, percentage, activity.getString(R.string.tip_percentage, percentage));
        }
        options.setOnCheckedChangeListener((group, id) -> {
            viewModel.getViewState().tipPercentage.setValue((Integer) group.findViewById(id).getTag());
            tip.setText(activity.getString(R.string.tip_value, viewModel.getTipAmountText(amount)));
        });
        options.check(options.getChildAt(0).getId());
        view.findViewById(R.id.tipContinueButton).setOnClickListener(v -> {
            int percentage = viewModel.getViewState().getTipPercentage().getValue();
            viewModel.calculateTip(Amount.of(amount * percentage / 100.0 / 100.0));
        });
        viewModel.getViewState().amountConfirmed.observe(owner, confirmed -> {
            if (Boolean.TRUE.equals(confirmed)) {
                activity.getFragmentNavigator().navigateToCaptureCard();
            }
        });
    }

    /** An option of the percentage, which its tag holds. */
    private static void addOption(RadioGroup options, int percentage, String label) {
        RadioButton option = new RadioButton(options.getContext());
        option.setId(View.generateViewId());
        option.setTag(percentage);
        option.setText(label);
        options.addView(option);
    }
}

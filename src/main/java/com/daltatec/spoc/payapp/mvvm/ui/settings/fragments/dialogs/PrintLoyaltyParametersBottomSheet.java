/*
 * Shows the loyalty program's name and point value in a dialog and prints them on request through
 * the activity's view model. onCreateView reads the parameters once, and that same
 * LoyaltyParameters object feeds both the labels and the printed report, so a settings change made
 * while the dialog is open only shows once it is recreated. The print runs through runOperation
 * with this dialog as the screen owner. Success writes the printed text into the message view;
 * failure writes the printer's reason there and relabels the button as reprint.
 */
package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.BatchResponse;
import unnamed.LoyaltyParameters;
import unnamed.ReceiptPrinter;
import unnamed.ScreenOwner;
import unnamed.TerminalSettingsRepository;

/**
 * The loyalty program's parameters (AppNavigator.showLoyaltyParameters), as the terminal's parameters
 * give them (TerminalSettingsRepository.getLoyaltyParameters): its name and what a point is worth;
 * print prints them (a BatchResponse of the loyalty parameters, ReceiptPrinter.printReport), and a
 * print that fails says why and offers to reprint.
 */
public class PrintLoyaltyParametersBottomSheet extends androidx.fragment.app.DialogFragment implements ScreenOwner {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.print_loyalty_parameters, container, false);
        // The cast ties this dialog to PaymentsActivity; hosted by any other activity it throws
        // ClassCastException.
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        LoyaltyParameters program = new TerminalSettingsRepository().getLoyaltyParameters();
        ((TextView) view.findViewById(R.id.loyaltyParametersProgram)).setText(getString(R.string.loyalty_parameters_program, program.programName));
        ((TextView) view.findViewById(R.id.loyaltyParametersPointValue)).setText(getString(R.string.loyalty_parameters_point_value,
            activity.viewModel.formatMinorUnits(program.pointValue)));
        TextView message = view.findViewById(R.id.loyaltyParametersMessage);
        TextView print = view.findViewById(R.id.printLoyaltyParametersButton);
        // Each tap builds a new operation, which runs only on start(), so a reprint is a full new
        // print of the parameters read at creation.
        print.setOnClickListener(v -> activity.viewModel.runOperation(this,
                () -> ReceiptPrinter.printReport(new BatchResponse(program), activity))
            .onSuccess(printed -> message.setText(R.string.printed))
            .onFailure(failure -> {
                message.setText(ReceiptPrinter.printerMessage(activity, failure.getValue()));
                print.setText(R.string.reprint);
            })
            .start());
        view.findViewById(R.id.closeLoyaltyParametersButton).setOnClickListener(v -> dismiss());
        return view;
    }
}

package com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.DateRange;
import unnamed.DateUtils;
import unnamed.ReceiptPrinter;
import unnamed.ScreenOwner;

/**
 * The report of a range of the day (the "BATCH" argument, AppNavigator.navigateToPrintOrShare):
 * print loads the day's totals and prints them as the end-of-day report; a print that fails says
 * why and offers to reprint.
 */
public class PrintOrShareBatchesDetailsDialogFragment extends androidx.fragment.app.DialogFragment implements ScreenOwner {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.print_batch_details, container, false);
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        DateRange range = requireArguments().getParcelable("BATCH");
        ((TextView) view.findViewById(R.id.batchRange)).setText(getString(R.string.report_range,
            DateUtils.format(range.getStartDate(), "yyyy-MM-dd HH:mm")));
        TextView message = view.findViewById(R.id.batchPrintMessage);
        TextView print = view.findViewById(R.id.printBatchButton);
        print.setOnClickListener(v -> activity.viewModel.printDailyTotals(this)
            .onSuccess(printed -> message.setText(R.string.printed))
            .onFailure(failure -> {
                message.setText(ReceiptPrinter.printerMessage(activity, failure.getValue()));
                print.setText(R.string.reprint);
            })
            .start());
        view.findViewById(R.id.closeBatchButton).setOnClickListener(v -> dismiss());
        return view;
    }
}

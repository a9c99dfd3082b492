package com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CurrencyNames;
import unnamed.DailyTotals;
import unnamed.DateRange;
import unnamed.DateUtils;
import unnamed.ReceiptPrinter;
import unnamed.ScreenOwner;
import unnamed.TransactionSummary;

/**
 * The report of a range (the "BATCH" argument, AppNavigator.navigateToPrintOrShare: the day so far
 * or a batch): print loads the range's totals and prints them as its end-of-day report, a print
 * that fails says why and offers to reprint; share hands the range's totals as text to the app the
 * user picks.
 */
public class PrintOrShareBatchesDetailsDialogFragment extends androidx.fragment.app.DialogFragment implements ScreenOwner {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.print_batch_details, container, false);
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        DateRange range = requireArguments().getParcelable("BATCH");
        if (range.getTitle() != null) {
            ((TextView) view.findViewById(R.id.batchTitle)).setText(range.getTitle());
        }
        ((TextView) view.findViewById(R.id.batchRange)).setText(rangeText(range));
        TextView message = view.findViewById(R.id.batchPrintMessage);
        TextView print = view.findViewById(R.id.printBatchButton);
        print.setOnClickListener(v -> activity.viewModel.printTotals(this, range)
            .onSuccess(printed -> message.setText(R.string.printed))
            .onFailure(failure -> {
                message.setText(ReceiptPrinter.printerMessage(activity, failure.getValue()));
                print.setText(R.string.reprint);
            })
            .start());
        view.findViewById(R.id.shareBatchButton).setOnClickListener(v -> activity.viewModel
            .runOperation(this, () -> activity.viewModel.getController().getTotalsRepository().load(range))
            .onSuccess(loaded -> share(range, loaded.getValue()))
            .onFailure(failure -> message.setText(R.string.history_error))
            .start());
        view.findViewById(R.id.closeBatchButton).setOnClickListener(v -> dismiss());
        return view;
    }

    private String rangeText(DateRange range) {
        String start = DateUtils.format(range.getStartDate(), "yyyy-MM-dd HH:mm");
        return range.isOpenEnded() ? getString(R.string.report_range, start)
            : getString(R.string.report_range_closed, start, DateUtils.format(range.getEndDate(), "yyyy-MM-dd HH:mm"));
    }

    /** The report's groups as the end-of-day printout shows them, in its order. */
    public static final String[] REPORT_GROUPS = {"Totals", "Sale", "PreAuth", "Capture", "Void", "Refund", "tips"};

    /** The summary's lines of the groups, in that order: each the group, its count and its amount. */
    public static List<String> totalsLines(Context context, TransactionSummary summary, String... groups) {
        List<String> lines = new ArrayList<>();
        for (String group : groups) {
            for (TransactionSummary.Line line : summary.getLines(group)) {
                lines.add(context.getString(R.string.batch_line, group, line.getCount(), CurrencyNames.formatAmount(line.getAmount(),
                    Locale.getDefault(), CurrencyNames.getCurrency(line.getCurrencyCode()))));
            }
        }
        return lines;
    }

    /** Shares the range's title, range and totals (count and amount by type) as text. */
    private void share(DateRange range, DailyTotals.Summary totals) {
        StringBuilder text = new StringBuilder(range.getTitle() != null ? range.getTitle() : getString(R.string.end_of_day_report))
            .append('\n').append(rangeText(range));
        for (String line : totalsLines(requireContext(), totals.summary, REPORT_GROUPS)) {
            text.append('\n').append(line);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }
}

/*
 * Rebuilds a list container with one row per history entry each time show is called, and sends a
 * tap on a row to the activity's navigator with that entry's transaction. onCreateView stores the
 * list container, so show needs the view to exist first. Entries that are not Selectable.History
 * are skipped. Earlier rows are removed before new ones are added, so the list holds only the last
 * call's entries.
 */
package com.daltatec.spoc.payapp.mvvm.ui.history.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import java.util.List;

import unnamed.Selectable;
import unnamed.TransactionViewModel;

/**
 * The history's list: a row per transaction (its TransactionViewModel's type, title, amount, time and
 * status); a row opens the transaction's details (AppNavigator.navigateToHistoryTransaction with
 * the transaction as "TRANSACTION").
 */
public class HistoryTransactionsFragment extends androidx.fragment.app.Fragment {
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_transactions, container, false);
        list = view.findViewById(R.id.historyList);
        return view;
    }

    /** Shows the transactions, replacing those shown. */
    public void show(List<? extends Selectable> transactions) {
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (Selectable selectable : transactions) {
            if (!(selectable instanceof Selectable.History)) {
                continue;
            }
            TransactionViewModel transaction = ((Selectable.History) selectable).getData();
            // Inflated with the list as parent for its layout parameters but not attached; addView
            // attaches it once its texts are set.
            View row = inflater.inflate(R.layout.item_history_transaction, list, false);
            // An alternative payment's title is its type already ("BLIK charge").
            ((TextView) row.findViewById(R.id.historyItemTitle)).setText(transaction.typeLabel != null
                && !transaction.typeLabel.equals(transaction.title) ? transaction.typeLabel + "  " + transaction.title : transaction.title);
            ((TextView) row.findViewById(R.id.historyItemAmount)).setText(transaction.amountText);
            ((TextView) row.findViewById(R.id.historyItemDate)).setText(transaction.dateText);
            TextView status = row.findViewById(R.id.historyItemStatus);
            // A zero resource id means the entry has no status, so the view keeps the layout's own
            // text and colour.
            if (transaction.statusTextRes != 0) {
                status.setText(transaction.statusTextRes);
                status.setTextColor(transaction.statusColor);
            }
            // Each listener captures its own iteration's transaction, so a row opens the entry it
            // shows; the cast needs the host activity to be PaymentsActivity.
            row.setOnClickListener(v -> {
                Bundle arguments = new Bundle();
                arguments.putParcelable("TRANSACTION", transaction.getTransaction());
                ((PaymentsActivity) requireActivity()).getFragmentNavigator().navigateToHistoryTransaction(arguments);
            });
            list.addView(row);
        }
    }
}

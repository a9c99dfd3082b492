package com.daltatec.spoc.payapp.mvvm.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.history.transactions.HistoryTransactionsFragment;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.DateRange;
import unnamed.DateUtils;
import unnamed.DeviceStateStore;
import unnamed.RecentTransactionsPresenter;
import unnamed.Resource;
import unnamed.Selectable;
import unnamed.TaskResult;
import unnamed.TransactionError2;
import unnamed.TransactionRequest;

/**
 * The terminal's transaction history (RecentTransactionsPresenter): the back end's transactions and
 * the terminal's own, newest first; a search by day (today to begin with); the export of the list as a spreadsheet into
 * the Downloads folder; and the batches. A transaction opens its details.
 */
public class HistoryFragment extends androidx.fragment.app.Fragment {
    private RecentTransactionsPresenter presenter;
    private TextView message;
    /** The day searched for; null while the whole history shows. */
    private DateRange searched;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        presenter = RecentTransactionsPresenter.create();
        message = view.findViewById(R.id.historyMessage);
        EditText date = view.findViewById(R.id.historyDateInput);
        // The search starts on today.
        date.setText(DateUtils.format(new Date(), "yyyy-MM-dd"));
        view.findViewById(R.id.historySearchButton).setOnClickListener(v -> search(date.getText().toString().trim()));
        view.findViewById(R.id.historyExportButton).setOnClickListener(v -> export());
        view.findViewById(R.id.historyBatchesButton).setOnClickListener(v ->
            activity.getFragmentNavigator().navigateToBatches());
        loadAll();
        return view;
    }

    /** Lists the whole history again, from its first page. */
    private void loadAll() {
        presenter.refreshUi();
        presenter.getRecentTransactions(new TransactionRequest(TransactionRequest.Mode.ONLINE_AND_OFFLINE, false, null, 0))
            .onContent(content -> show(((TaskResult.Transactions) content.getData()).transactions))
            .onError(this::showError)
            .start();
    }

    /** Lists the transactions of the day written yyyy-MM-dd; an empty field lists them all again. */
    private void search(String day) {
        if (day.isEmpty()) {
            searched = null;
            loadAll();
            return;
        }
        Date start;
        try {
            start = DateUtils.parse(day, "yyyy-MM-dd");
        } catch (IllegalArgumentException e) {
            message.setText(R.string.history_date_hint);
            return;
        }
        Calendar end = Calendar.getInstance();
        end.setTime(start);
        end.add(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.MILLISECOND, -1);
        searched = new DateRange(DeviceStateStore.getInstance().getTerminalId(), day, null, start, end.getTime(), false);
        presenter.searchTransactions(searched)
            .onContent(content -> show(((TaskResult.Transactions) content.getData()).transactions))
            .onError(this::showError)
            .start();
    }

    /** Exports the transactions shown (the day searched for, else all) into the Downloads folder. */
    private void export() {
        presenter.getExportHistory(new TransactionRequest(TransactionRequest.Mode.ONLINE_ONLY, false, searched, 0))
            .onContent(content -> {
                if (isAdded()) {
                    message.setText(getString(R.string.exported,
                        ((TaskResult.Export) content.getData()).file.getName()));
                }
            })
            .onError(this::showError)
            .start();
    }

    private void show(List<? extends Selectable> transactions) {
        if (!isAdded()) {
            return;
        }
        message.setText(transactions.isEmpty() ? getString(R.string.no_transactions_found) : "");
        ((HistoryTransactionsFragment) getChildFragmentManager().findFragmentById(R.id.historyTransactionsContainer))
            .show(transactions);
    }

    /** Nothing to list (204) shows the no-transactions message, any other failure the error's. */
    private void showError(Resource.ErrorResource error) {
        if (!isAdded()) {
            return;
        }
        TransactionError2 failure = (TransactionError2) error.getData();
        if (failure != null && failure.status == 204) {
            show(List.of());
            return;
        }
        message.setText(failure != null && failure.message != null ? failure.message : getString(R.string.history_error));
    }
}

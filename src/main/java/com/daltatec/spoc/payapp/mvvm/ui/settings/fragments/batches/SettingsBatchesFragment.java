/*
 * Shows the terminal's open batch and lets the user close it. load runs BatchManager::currentBatch
 * through the activity's view model; show then fills the header and starts two independent
 * presenter requests, one for the totals and one for the transactions, and each fills its own
 * RecyclerView with a Lines adapter. The batch field holds the range now shown, and the options
 * button uses it. Confirming the close sheet runs closeBatch and then load again, so the next
 * batch replaces the closed one on the screen.
 */
package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.batches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatec.spoc.payapp.CloseBatchConfirmationBottomSheet;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;
import com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs.PrintOrShareBatchesDetailsDialogFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BatchManager;
import unnamed.BatchReportBinding;
import unnamed.DateRange;
import unnamed.DateUtils;
import unnamed.RecentTransactionsPresenter;
import unnamed.ScreenOwner;
import unnamed.Selectable;
import unnamed.TaskResult;
import unnamed.TransactionRequest;
import unnamed.TransactionViewModel;

/**
 * The terminal's open batch (BatchReportBinding): its name, id, terminal and range, its totals
 * (RecentTransactionsPresenter.getFilteredTransactions) and its transactions (searchTransactions);
 * the options open its print or share (AppNavigator.navigateToPrintOrShare), and the toolbar's
 * button closes it after asking (CloseBatchConfirmationBottomSheet), which opens the next.
 */
public class SettingsBatchesFragment extends androidx.fragment.app.Fragment implements ScreenOwner,
        CloseBatchConfirmationBottomSheet.Listener {
    private BatchReportBinding binding;
    private RecentTransactionsPresenter presenter;
    /**
     * Null until the first load succeeds; until then the options button does nothing.
     */
    private DateRange batch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new BatchReportBinding(null, inflater.inflate(R.layout.batch_report, container, false));
        presenter = RecentTransactionsPresenter.create();
        binding.batchReportStatisticsRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.batchReportHistoryRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.batchReportHistoryOptionsImage.setOnClickListener(v -> {
            if (batch != null) {
                ((PaymentsActivity) requireActivity()).getFragmentNavigator().navigateToPrintOrShare(batch);
            }
        });
        // Shown through the child fragment manager under the tag closeBatch; the confirmed close
        // comes back through onCloseBatchConfirmed.
        binding.getRoot().findViewById(R.id.batchCloseButton).setOnClickListener(v ->
            new CloseBatchConfirmationBottomSheet().show(getChildFragmentManager(), "closeBatch"));
        load();
        return binding.getRoot();
    }

    /** Closes the open batch; the next one shows. */
    @Override
    public void onCloseBatchConfirmed() {
        ((PaymentsActivity) requireActivity()).viewModel.runOperation(this, BatchManager::closeBatch)
            .onSuccess(closed -> load())
            .start();
    }

    /** Loads the open batch, then its totals and its transactions. */
    private void load() {
        // Shown before the request; onFinally hides it after success and after failure alike.
        binding.batchReportLoadingView.setVisibility(View.VISIBLE);
        ((PaymentsActivity) requireActivity()).viewModel.runOperation(this, BatchManager::currentBatch)
            .onSuccess(loaded -> {
                // The batch can arrive after the fragment has left, and show needs requireContext.
                if (isAdded()) {
                    show(loaded.getValue());
                }
            })
            .onFinally(result -> binding.batchReportLoadingView.setVisibility(View.GONE))
            .start();
    }

    /**
     * Stores the range for the options button, fills the header, then starts the totals and
     * transactions requests; neither waits for the other, so they may finish in either order.
     */
    private void show(DateRange open) {
        batch = open;
        binding.batchReportBatchName.setText(open.getTitle());
        binding.batchReportBatchId.setText(open.getSubtitle());
        binding.batchReportTerminalId.setText(open.getTerminalId());
        // From and To include seconds, while the history's date line shows only the day of the
        // start.
        binding.batchReportFrom.setText(DateUtils.format(open.getStart(), "yyyy-MM-dd HH:mm:ss"));
        binding.batchReportTo.setText(DateUtils.format(open.getEnd(), "yyyy-MM-dd HH:mm:ss"));
        binding.batchReportHistoryDateTv.setText(DateUtils.format(open.getStart(), "yyyy-MM-dd"));
        // Stopped on both the content and the error path of the totals request.
        binding.batchReportStatisticsLoader.start();
        // The totals are requested for online transactions only, within the open batch's range.
        presenter.getFilteredTransactions(new TransactionRequest(TransactionRequest.Mode.ONLINE_ONLY, false, open, 0))
            .onContent(content -> {
                binding.batchReportStatisticsLoader.stop();
                // The lines come from the print-or-share dialog's totalsLines with its
                // REPORT_GROUPS, so the screen lists the same totals as that dialog.
                binding.batchReportStatisticsRv.setAdapter(new Lines(PrintOrShareBatchesDetailsDialogFragment.totalsLines(
                    requireContext(), ((TaskResult.Summary) content.getData()).summary, PrintOrShareBatchesDetailsDialogFragment.REPORT_GROUPS)));
            })
            .onError(error -> binding.batchReportStatisticsLoader.stop())
            .start();
        presenter.searchTransactions(open)
            .onContent(content -> {
                List<String> rows = new ArrayList<>();
                // Each item is cast to Selectable.History; each row is its title, amount text and
                // date text separated by two spaces.
                for (Selectable selectable : ((TaskResult.Transactions) content.getData()).transactions) {
                    TransactionViewModel transaction = ((Selectable.History) selectable).getData();
                    rows.add(transaction.title + "  " + transaction.amountText + "  " + transaction.dateText);
                }
                binding.batchReportHistoryRv.setAdapter(new Lines(rows));
            })
            .start();
    }

    /** A list of text lines. */
    private static final class Lines extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list is held as it was passed in.
         */
        private final List<String> lines;

        Lines(List<String> lines) {
            this.lines = lines;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // setPadding takes pixels, so rows get 8 px above and below.
            text.setPadding(0, 8, 0, 8);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(lines.get(position));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }
    }
}

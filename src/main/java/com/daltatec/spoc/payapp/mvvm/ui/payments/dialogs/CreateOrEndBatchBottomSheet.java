package com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.BatchManager;
import unnamed.DateRange;
import unnamed.DateUtils;
import unnamed.ScreenOwner;

/**
 * The checkout's batch (AppNavigator.navigateToBatchCreateOrEnd): the terminal's open batch
 * (BatchManager.currentBatch); its end button ends it (BatchManager.closeBatch), the back end opening
 * the next, and the ended batch's print or share (AppNavigator.navigateToPrintOrShare) takes the
 * sheet's place. A batch that cannot be ended stays open, and the sheet says why.
 */
public class CreateOrEndBatchBottomSheet extends androidx.fragment.app.DialogFragment implements ScreenOwner {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_or_end_batch, container, false);
        TextView open = view.findViewById(R.id.openBatchText);
        TextView message = view.findViewById(R.id.batchSheetMessage);
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        view.findViewById(R.id.endBatchButton).setOnClickListener(v -> activity.viewModel.runOperation(this, BatchManager::closeBatch)
            .onSuccess(closed -> activity.getFragmentNavigator().navigateToPrintOrShare(closed.getValue()))
            .onFailure(failure -> message.setText(R.string.batch_not_ended))
            .start());
        view.findViewById(R.id.closeBatchSheetButton).setOnClickListener(v -> dismiss());
        // The open batch: its name and since when it is open.
        activity.viewModel.runOperation(this, BatchManager::currentBatch)
            .onSuccess(loaded -> {
                DateRange batch = loaded.getValue();
                open.setText(getString(R.string.batch_open_since, batch.getTitle(), DateUtils.format(batch.getStart(), "yyyy-MM-dd HH:mm")));
            })
            .start();
        return view;
    }
}

/*
 * Reads the offline store once, when the view is built: how many journal transactions it keeps and
 * their total. The warning line shows only when that count is above zero. Both reset buttons go
 * through reset, which closes the dialog and hands the choice to the payments activity.
 */
package com.daltatec.spoc.payapp.mvvm.ui.settings.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;
import com.daltatec.spoc.payapp.ui.features.settings.offlinelimits.SettingsOfflineLimitsFragment;

import unnamed.AppContainer;
import unnamed.SafTransactionRepository;

/**
 * The terminal's reset (AppNavigator.navigateToResetDialog): it asks first, saying so where sales
 * are kept offline unsent; the soft or the full reset runs on the payments screen (requestSoftReset,
 * which first sends the pending reversals).
 */
public class ResetDialogFragment extends androidx.fragment.app.DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reset, container, false);
        SafTransactionRepository saf = AppContainer.getInstance().getSafRepository();
        // The count is taken once; sales stored while the dialog is open do not update it.
        int kept = saf.getJournalTransactions().size();
        TextView offline = view.findViewById(R.id.resetOfflineKept);
        offline.setVisibility(kept == 0 ? View.GONE : View.VISIBLE);
        // The text is filled even when the line is hidden, so a count of zero formats harmlessly.
        offline.setText(getString(R.string.reset_offline_kept, kept, SettingsOfflineLimitsFragment.format(saf.getKeptTotal())));
        view.findViewById(R.id.resetSoftButton).setOnClickListener(v -> reset(true));
        view.findViewById(R.id.resetFullButton).setOnClickListener(v -> reset(false));
        view.findViewById(R.id.resetCancelButton).setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * soft is true for the soft reset and false for the full one. The activity is taken before
     * dismiss, so the call does not rely on the fragment still being attached.
     */
    private void reset(boolean soft) {
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        dismiss();
        activity.requestSoftReset(soft);
    }
}

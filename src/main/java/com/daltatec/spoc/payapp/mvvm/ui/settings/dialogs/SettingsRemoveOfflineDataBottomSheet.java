/*
 * Counts the offline store's journal transactions when the view is built. With none, the question
 * becomes the "nothing to remove" text and the Remove button is hidden. Otherwise, Remove clears
 * the store, confirms with a toast and closes the sheet. Cancel only closes it.
 */
package com.daltatec.spoc.payapp.mvvm.ui.settings.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.ui.features.settings.offlinelimits.SettingsOfflineLimitsFragment;

import unnamed.AppContainer;
import unnamed.SafTransactionRepository;

/**
 * The removal of the offline data (AppNavigator.navigateToRemoveOfflineData): it asks first, with
 * how many sales are kept offline unsent and their total; Remove removes them
 * (SafTransactionRepository.removeAll), which ends offline mode.
 */
public class SettingsRemoveOfflineDataBottomSheet extends androidx.fragment.app.DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_remove_offline_data, container, false);
        SafTransactionRepository saf = AppContainer.getInstance().getSafRepository();
        // The count decides both the wording and the button. For example, 3 kept sales show the
        // question with 3 and their formatted total, while 0 shows only the "none" text.
        int kept = saf.getJournalTransactions().size();
        ((TextView) view.findViewById(R.id.removeOfflineDataQuestion)).setText(kept == 0
            ? getString(R.string.remove_offline_data_none)
            : getString(R.string.remove_offline_data_question, kept, SettingsOfflineLimitsFragment.format(saf.getKeptTotal())));
        View remove = view.findViewById(R.id.removeOfflineDataConfirmButton);
        remove.setVisibility(kept == 0 ? View.GONE : View.VISIBLE);
        remove.setOnClickListener(v -> {
            // Removal runs on the main thread within the click. The toast uses requireContext
            // before dismiss, while the sheet is still attached.
            saf.removeAll();
            Toast.makeText(requireContext(), R.string.remove_offline_data_done, Toast.LENGTH_LONG).show();
            dismiss();
        });
        // Cancel leaves the store untouched.
        view.findViewById(R.id.removeOfflineDataCancelButton).setOnClickListener(v -> dismiss());
        return view;
    }
}

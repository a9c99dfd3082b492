/*
 * Loads the stored ECR id and the AADE flag into the form, checks the id on save, and then writes
 * both values together. Connect opens the connecting screen, which reads the stored id, so an
 * unsaved edit in the field is not used.
 */
package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.AadeConnection;
import unnamed.AppContainer;
import unnamed.SettingsPreferences;
import unnamed.gmf;

/**
 * The AADE settings: the cash register's ECR id and the AADE mode switch; connect opens the
 * connection to the fiscal provider. An ECR id is "ECR" and 4 to 12 digits.
 */
public class SettingsAADEFragment extends androidx.fragment.app.Fragment {
    public gmf gmf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_aade, container, false);
        EditText ecrId = view.findViewById(R.id.aadeEcrIdInput);
        CompoundButton mode = view.findViewById(R.id.aadeModeSwitch);
        TextView status = view.findViewById(R.id.aadeStatus);
        ecrId.setText(AppContainer.get().getSettings().getAadeEcrId());
        mode.setChecked(SettingsPreferences.getInstance().getAadeSettings().isFlagSet());
        view.findViewById(R.id.aadeSaveButton).setOnClickListener(v -> {
            String id = ecrId.getText().toString().trim();
            // The trimmed id must match in full and in case: ECR1234 passes, while ECR123 (three
            // digits) and ecr1234 fail; on a failure nothing is stored, the switch included.
            if (!id.matches("ECR\\d{4,12}")) {
                status.setText(getString(R.string.aade_invalid_ecr_id, id));
                return;
            }
            AppContainer.get().getSettings().setAadeEcrId(id);
            // The switch is saved only here, so toggling it without a valid save leaves the stored
            // flag unchanged.
            SettingsPreferences.getInstance().getAadeSettings().setEnabled(mode.isChecked());
            status.setText(getString(R.string.aade_saved, id,
                getString(mode.isChecked() ? R.string.integrations_on : R.string.integrations_off)));
        });
        view.findViewById(R.id.aadeConnectButton).setOnClickListener(v ->
            ((PaymentsActivity) requireActivity()).getFragmentNavigator().navigateToAadeConnecting(new AadeConnection()));
        return view;
    }
}

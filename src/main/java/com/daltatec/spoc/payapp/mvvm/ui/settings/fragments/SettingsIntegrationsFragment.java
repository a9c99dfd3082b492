package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;
import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.AadeReportingIssueFragment;

import unnamed.ProtocolSettings;
import unnamed.ProtocolToggleResult;
import unnamed.ProtocolType;
import unnamed.om0;

/**
 * The integrations settings: the external protocols the terminal offers (ProtocolSettings, one on
 * at a time) and the current one; a protocol's switch turns it on or off through ProtocolSettings,
 * and the toggle's result message shows below.
 */
public class SettingsIntegrationsFragment extends androidx.fragment.app.Fragment {
    public om0 om0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_integrations, container, false);
        bindSwitch(view, R.id.frobSwitch, ProtocolType.FROB);
        bindSwitch(view, R.id.opiSwitch, ProtocolType.OPI);
        showCurrent(view);
        view.findViewById(R.id.aadeSettingsButton).setOnClickListener(v ->
            ((PaymentsActivity) requireActivity()).getFragmentNavigator().navigateToAade());
        view.findViewById(R.id.aadeIssuesButton).setOnClickListener(v -> ((PaymentsActivity) requireActivity())
            .getFragmentNavigator().navigateToAadeReportingIssue(new AadeReportingIssueFragment.Args(0)));
        view.findViewById(R.id.aadeKeysResetButton).setOnClickListener(v ->
            ((PaymentsActivity) requireActivity()).getFragmentNavigator().navigateToIntegrationsReset());
        return view;
    }

    /** The switch turns its protocol on or off as it is now checked; the result's message shows. */
    private void bindSwitch(View view, int switchId, ProtocolType type) {
        CompoundButton protocolSwitch = view.findViewById(switchId);
        protocolSwitch.setOnClickListener(v -> {
            ProtocolToggleResult result = protocolSettings().setProtocolEnabled(type, protocolSwitch.isChecked());
            ((TextView) view.findViewById(R.id.integrationsResult)).setText(result.getMessage());
            showCurrent(view);
        });
    }

    /** The current protocol, and each switch checked where its protocol is the current one. */
    private void showCurrent(View view) {
        ProtocolType current = protocolSettings().getCurrentProtocolType();
        ((TextView) view.findViewById(R.id.integrationsCurrent)).setText(getString(R.string.integrations_current,
            current == null ? getString(R.string.integrations_none) : current.name()));
        showSwitch(view, R.id.frobSwitch, R.string.protocol_frob, current == ProtocolType.FROB);
        showSwitch(view, R.id.opiSwitch, R.string.protocol_opi, current == ProtocolType.OPI);
    }

    private void showSwitch(View view, int switchId, int nameRes, boolean on) {
        CompoundButton protocolSwitch = view.findViewById(switchId);
        protocolSwitch.setChecked(on);
        protocolSwitch.setText(getString(R.string.integrations_protocol_state, getString(nameRes),
            getString(on ? R.string.integrations_on : R.string.integrations_off)));
    }

    private ProtocolSettings protocolSettings() {
        return ((PaymentsActivity) requireActivity()).viewModel.getProtocolSettings();
    }
}

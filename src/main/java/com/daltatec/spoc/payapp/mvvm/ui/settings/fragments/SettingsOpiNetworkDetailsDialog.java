package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;

import unnamed.SettingsPreferences;

/**
 * The hospitality (OPI) network details (AppNavigator.navigateToOpiNetworkDetails): the terminal's
 * IP address and the port it is to listen on, kept as opi_port when it is a port number.
 */
public class SettingsOpiNetworkDetailsDialog extends androidx.fragment.app.DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.opi_network_details, container, false);
        SettingsPreferences preferences = SettingsPreferences.getInstance();
        ((TextView) view.findViewById(R.id.opiIpAddress)).setText(getString(R.string.network_details_ip,
            SettingsNetworkFragment.ipAddress(getString(R.string.network_no_address))));
        EditText input = view.findViewById(R.id.opiPortInput);
        int port = preferences.getOpiPort().read();
        if (port > 0) {
            input.setText(String.valueOf(port));
        }
        view.findViewById(R.id.opiPortSave).setOnClickListener(v -> {
            int entered = parsePort(input.getText().toString());
            if (entered <= 0) {
                ((TextView) view.findViewById(R.id.opiPortMessage)).setText(R.string.network_port_invalid);
                return;
            }
            preferences.getOpiPort().write(entered);
            dismiss();
        });
        view.findViewById(R.id.opiPortCancel).setOnClickListener(v -> dismiss());
        return view;
    }

    /** The port the text gives, or 0 where it is no port number (1 to 65535). */
    private static int parsePort(String text) {
        try {
            int port = Integer.parseInt(text.trim());
            return port >= 1 && port <= 65535 ? port : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

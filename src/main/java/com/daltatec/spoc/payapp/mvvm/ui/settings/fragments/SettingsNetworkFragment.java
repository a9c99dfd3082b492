package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.DiagnosticsReporter;
import unnamed.SettingsPreferences;
import unnamed.ViewDataBindingBase2;

/**
 * The terminal's network settings (AppNavigator.navigateToOpi): the hospitality (OPI) switch, kept
 * as opi_enabled, and while it is on the terminal's IP address and the port it listens on, kept as
 * opi_port; the network details (AppNavigator.navigateToOpiNetworkDetails) set the port, and the
 * zeroconf row opens the terminal's announcement on the local network (AppNavigator.navigateToZeroconf).
 */
public class SettingsNetworkFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBindingBase2 binding = ViewDataBindingBase2.inflate(inflater, container, false);
        SettingsPreferences preferences = SettingsPreferences.getInstance();
        binding.hospitalitySwitch.setTitle(getString(R.string.hospitality_mode));
        binding.hospitalitySwitch.setIsChecked(preferences.getOpiEnabled().read());
        binding.hospitalitySwitch.setOnCheckedChangeListener((item, isChecked) -> {
            preferences.getOpiEnabled().write(isChecked);
            showNetworkOptions(binding);
        });
        binding.ipAddressItem.setTitle(getString(R.string.network_ip_address));
        binding.portItem.setTitle(getString(R.string.network_port));
        View.OnClickListener openDetails = v -> ((PaymentsActivity) requireActivity()).getFragmentNavigator()
            .navigateToOpiNetworkDetails();
        binding.portItem.setOnClickListener(openDetails);
        binding.addNetworkDetailsLabel.setOnClickListener(openDetails);
        CustomSettingItem zeroconf = binding.getRoot().findViewById(R.id.zeroconfItem);
        zeroconf.setTitle(getString(R.string.zeroconf_settings_title));
        zeroconf.setOnClickListener(v -> ((PaymentsActivity) requireActivity()).getFragmentNavigator().navigateToZeroconf());
        // The details dialog writes the port; the rows follow it when it closes.
        preferences.getOpiPort().observe().observe(getViewLifecycleOwner(), port -> showNetworkOptions(binding));
        showNetworkOptions(binding);
        return binding.getRoot();
    }

    /**
     * The network options show while hospitality is on: the IP address the terminal has now and
     * the kept port, or the label that adds the details while no port is kept.
     */
    private void showNetworkOptions(ViewDataBindingBase2 binding) {
        SettingsPreferences preferences = SettingsPreferences.getInstance();
        boolean enabled = preferences.getOpiEnabled().read();
        int port = preferences.getOpiPort().read();
        binding.networkOptionsTitle.setVisibility(enabled ? View.VISIBLE : View.GONE);
        binding.ipAddressItem.setVisibility(enabled ? View.VISIBLE : View.GONE);
        binding.ipAddressItem.setRightText(ipAddress(getString(R.string.network_no_address)));
        binding.ipAddressSeparator.setVisibility(enabled && port > 0 ? View.VISIBLE : View.GONE);
        binding.portItem.setVisibility(enabled && port > 0 ? View.VISIBLE : View.GONE);
        binding.portItem.setRightText(String.valueOf(port));
        binding.addNetworkDetailsLabel.setVisibility(enabled && port <= 0 ? View.VISIBLE : View.GONE);
    }

    /** The terminal's IPv4 address on its network, or the fallback while it has none. */
    static String ipAddress(String fallback) {
        String address = DiagnosticsReporter.getLocalIpAddress(true);
        return TextUtils.isEmpty(address) ? fallback : address;
    }
}

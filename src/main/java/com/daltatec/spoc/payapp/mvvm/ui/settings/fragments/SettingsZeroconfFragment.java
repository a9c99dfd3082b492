/*
 * Lets the user turn the announcing of this terminal on the local network on or off, and lists the
 * other devices found while the screen's view exists. The switch's state comes from the
 * zeroconf_enabled preference, and the device to announce is built by announcedDevice from the
 * kept OPI port, which announceIfEnabled uses too. Discovery starts in onViewCreated and stops in
 * onDestroyView, so it runs only while the view lives. Every discovery and announcing callback
 * that touches the screen is posted to the main looper, where the devices map is changed and the
 * list is redrawn.
 */
package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;

import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;
import unnamed.AnnouncedDevice;
import unnamed.AppContainer;
import unnamed.RemoteDevice;
import unnamed.SettingsPreferences;
import unnamed.ZeroconfService;

/**
 * The zeroconf settings (AppNavigator.navigateToZeroconf): the switch that announces this terminal
 * (ZeroconfService) at the port it listens on (opi_port), kept as zeroconf_enabled, and the devices
 * found on the local network while the screen shows, kept by their id until they are lost.
 */
public class SettingsZeroconfFragment extends androidx.fragment.app.Fragment {

    /**
     * Keyed by device id, so a device found again replaces its entry and keeps its place; the
     * LinkedHashMap keeps the rows in the order the devices were first found.
     */
    private final Map<String, RemoteDevice> devices = new LinkedHashMap<>();
    /**
     * Used to move the service's callbacks onto the main thread before they touch views or the
     * devices map.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private ZeroconfService service;
    private TextView status;
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_zeroconf, container, false);
        SettingsPreferences preferences = SettingsPreferences.getInstance();
        // Taken from AppContainer through the same getter that announceIfEnabled uses.
        service = AppContainer.getInstance().getZeroconfService();
        status = view.findViewById(R.id.zeroconfStatus);
        list = view.findViewById(R.id.zeroconfDevices);
        CustomSettingItem announce = view.findViewById(R.id.zeroconfAnnounceSwitch);
        announce.setTitle(getString(R.string.zeroconf_announce));
        // The status says "announced" only when the preference is on and a port is kept; with the
        // preference on and port 0 the switch shows checked but the status says not announced, and
        // nothing is started here.
        boolean enabled = preferences.getZeroconfEnabled().read();
        AnnouncedDevice device = announcedDevice(requireContext());
        announce.setIsChecked(enabled);
        if (enabled && device != null) {
            showAnnounced(device);
        } else {
            status.setText(R.string.zeroconf_not_announced);
        }
        announce.setOnCheckedChangeListener((item, checked) -> {
            if (checked) {
                // Rebuilt at toggle time because the port may have been set or changed since the
                // view was built.
                AnnouncedDevice announced = announcedDevice(requireContext());
                if (announced == null) {
                    // Turned back once the switch has told this change.
                    main.post(() -> item.setIsChecked(false));
                    status.setText(R.string.zeroconf_no_port);
                    return;
                }
                // The preference is written before announcing starts; the status shows
                // "announcing" until the service's callback, posted to the main looper, replaces
                // it with the service name and port.
                preferences.getZeroconfEnabled().write(true);
                status.setText(R.string.zeroconf_announcing);
                service.startAnnouncing(announced, () -> main.post(() -> showAnnounced(announced)));
            } else {
                // Turning off clears the preference and stops announcing right away; there is no
                // callback to wait for.
                preferences.getZeroconfEnabled().write(false);
                service.stopAnnouncing();
                status.setText(R.string.zeroconf_not_announced);
            }
        });
        // The first drawing shows the "no devices" line until discovery reports something.
        showDevices();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started only after the view exists, so the callbacks always find status and list set.
        service.startDiscovery(new ZeroconfService.ZeroconfListener() {
            @Override
            public void onDiscoveryStarted() {
                Timber.d("Looking for devices");
            }

            @Override
            public void onStartFailed(Throwable error) {
                main.post(() -> {
                    // The failure may arrive after the fragment is detached, when getString would
                    // throw.
                    if (isAdded()) {
                        status.setText(getString(R.string.zeroconf_discovery_failed, error.getMessage()));
                    }
                });
            }

            @Override
            public void onDeviceLost(RemoteDevice device) {
                main.post(() -> {
                    // Removing an id that was never kept changes nothing, but the list is still
                    // redrawn.
                    devices.remove(device.getId());
                    showDevices();
                });
            }

            @Override
            public void onStopFailed(Throwable error) {
                Timber.d(error, "Stopping the discovery failed");
            }

            @Override
            public void onDiscoveryStopped() {
                Timber.d("No longer looking for devices");
            }

            @Override
            public void onDeviceFound(RemoteDevice device) {
                main.post(() -> {
                    // The terminal finds its own announcement too: only the other devices are kept.
                    if (!device.getId().equals(AppContainer.getInstance().getTerminalId())) {
                        devices.put(device.getId(), device);
                        showDevices();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Only discovery is stopped; announcing keeps running after leaving the screen while the
        // switch is on.
        service.stopDiscovery();
        super.onDestroyView();
    }

    /** Announces the terminal where zeroconf is switched on and a port is kept (at the payments screen's start). */
    public static void announceIfEnabled(Context context) {
        // Null when no port is kept, and then nothing is announced even if the preference is on.
        AnnouncedDevice device = announcedDevice(context);
        if (SettingsPreferences.getInstance().getZeroconfEnabled().read() && device != null) {
            AppContainer.getInstance().getZeroconfService().startAnnouncing(device,
                () -> Timber.d("Announced %s", device.getServiceName()));
        }
    }

    /**
     * This terminal as it is announced: its account's name, its terminal id and the port it listens
     * on; null while no port is kept.
     */
    static AnnouncedDevice announcedDevice(Context context) {
        int port = SettingsPreferences.getInstance().getOpiPort().read();
        // A port of 0 or less means none is kept; for example port 0 gives null, and the switch
        // refuses to turn on.
        if (port <= 0) {
            return null;
        }
        AppContainer container = AppContainer.getInstance();
        // An empty account name falls back to the zeroconf_terminal_name string, and an empty
        // terminal id falls back to the device's serial number.
        String name = container.getMerchantInfo().getAccountName();
        String id = container.getTerminalId();
        return new AnnouncedDevice(TextUtils.isEmpty(name) ? context.getString(R.string.zeroconf_terminal_name) : name,
            TextUtils.isEmpty(id) ? container.getSerialNumber() : id, port);
    }

    private void showAnnounced(AnnouncedDevice device) {
        // The announce callback can arrive after the view has gone.
        if (isAdded()) {
            status.setText(getString(R.string.zeroconf_announced, device.getServiceName(), device.getPort()));
        }
    }

    /** The devices kept, one a line, or the line that says none is. */
    private void showDevices() {
        // Callbacks posted before onDestroyView can still run after it; without this check
        // requireContext would throw.
        if (!isAdded()) {
            return;
        }
        // The list is rebuilt from scratch each time, one TextView per kept device.
        list.removeAllViews();
        if (devices.isEmpty()) {
            TextView none = new TextView(requireContext());
            none.setText(R.string.zeroconf_no_devices);
            list.addView(none);
            return;
        }
        for (RemoteDevice device : devices.values()) {
            TextView row = new TextView(requireContext());
            row.setText(getString(R.string.zeroconf_device, device.getName(), device.getId(),
                device.getHost(), device.getPort()));
            list.addView(row);
        }
    }
}

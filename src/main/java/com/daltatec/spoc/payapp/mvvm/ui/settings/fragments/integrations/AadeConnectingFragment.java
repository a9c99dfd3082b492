/*
 * Starts a connection to the fiscal provider when the view is created and on each retry, and lets
 * the user disconnect. connect() marks the binding CONNECTING, runs FiscalProviderClient.connect()
 * on the app executor and posts CONNECTED or NOT_CONNECTED, with its message, back to the view.
 * connect() and disconnect() share the attempt counter: each of them bumps it, and a posted result
 * is shown only if no later bump happened, so a slow attempt cannot overwrite a newer state.
 */
package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.AadeConnectingBinding;
import unnamed.AppComponent;
import unnamed.AppContainer;
import unnamed.FiscalProviderClient;
import unnamed.NetworkType;
import unnamed.gmf;

/**
 * The connection of the cash register's ECR id to the fiscal provider: connecting, then connected
 * or why not. AadeConnectingBinding shows the state and the network it goes over.
 */
public class AadeConnectingFragment extends androidx.fragment.app.Fragment {
    public gmf gmf;
    private AadeConnectingBinding binding;
    /**
     * Generation of the latest connect or disconnect, changed only on the main thread; the
     * background task compares against its own captured copy.
     */
    private int attempt;

    /** Where the connection stands: whether it is under way or made, and its status text. */
    public enum ConnectionState {
        /**
         * Only CONNECTING is in progress and only CONNECTED is completed; NOT_CONNECTED has
         * neither flag.
         */
        CONNECTING(true, false, R.string.aade_state_connecting),
        CONNECTED(false, true, R.string.aade_state_connected),
        NOT_CONNECTED(false, false, R.string.aade_state_not_connected);

        private final boolean inProgress;
        private final boolean completed;
        private final int textId;

        ConnectionState(boolean inProgress, boolean completed, int textId) {
            this.inProgress = inProgress;
            this.completed = completed;
            this.textId = textId;
        }

        public boolean isInProgress() {
            return inProgress;
        }

        public boolean isCompleted() {
            return completed;
        }

        /** The status text's string resource. */
        public Integer getNetworkTypeId() {
            return textId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aade_connecting, container, false);
        binding = new AadeConnectingBinding(null, view);
        // The network type is read once here, so switching between Wi-Fi and mobile data while the
        // screen is open is not shown.
        binding.setNetworkType(networkType());
        binding.buttonRetry.setOnClickListener(v -> connect());
        binding.buttonDisconnect.setOnClickListener(v -> disconnect());
        connect();
        return view;
    }

    /** LAN for a Wi-Fi or Ethernet network, else mobile data. */
    private NetworkType networkType() {
        ConnectivityManager connectivity = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = connectivity == null ? null
            : connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        // Ethernet counts as LAN like Wi-Fi; a null ConnectivityManager, null capabilities or any
        // other transport falls back to MOBILE_DATA.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) ? NetworkType.LAN : NetworkType.MOBILE_DATA;
    }

    /** Connects off the main thread and shows the result; a retry while connecting is ignored. */
    private void connect() {
        // Blocks a second attempt only while one is running; after CONNECTED or NOT_CONNECTED, a
        // retry starts a new one.
        if (binding.mconnectionState == ConnectionState.CONNECTING) {
            return;
        }
        String ecrId = AppContainer.get().getSettings().getAadeEcrId();
        binding.setConnectionState(ConnectionState.CONNECTING);
        binding.textViewConnectingToIapr.setText(getString(R.string.aade_connecting, ecrId));
        View view = binding.getRoot();
        Context context = requireContext().getApplicationContext();
        int current = ++attempt;
        AppComponent.get().getExecutor().execute(() -> {
            String result;
            ConnectionState state;
            try {
                FiscalProviderClient.connect();
                result = context.getString(R.string.aade_connected, ecrId);
                state = ConnectionState.CONNECTED;
            } catch (Exception e) {
                // A null exception message is formatted as the text null in the status line.
                result = context.getString(R.string.aade_not_connected, e.getMessage());
                state = ConnectionState.NOT_CONNECTED;
            }
            String text = result;
            ConnectionState shown = state;
            view.post(() -> {
                // Example: connect starts attempt 1 and disconnect raises attempt to 2; when
                // attempt 1's result arrives, 1 != 2, so it is dropped and NOT_CONNECTED stays
                // shown.
                if (current != attempt) {
                    return;
                }
                binding.setConnectionState(shown);
                binding.textViewConnectingToIapr.setText(text);
            });
        });
    }

    /** Turns the fiscal device off; its keys stay, so connecting again gets the same key. */
    private void disconnect() {
        // Bumping the counter discards any connect result still in flight, and the NOT_CONNECTED
        // state set below lets Retry start again.
        attempt++;
        ((PaymentsActivity) requireActivity()).viewModel.setFiscalDeviceEnabled(false);
        binding.setConnectionState(ConnectionState.NOT_CONNECTED);
        binding.textViewConnectingToIapr.setText(getString(R.string.aade_disconnected,
            AppContainer.get().getSettings().getAadeEcrId()));
    }
}

package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;

import unnamed.AppComponent;
import unnamed.AppContainer;
import unnamed.FiscalProviderClient;
import unnamed.gmf;

/** The connection of the cash register's ECR id to the fiscal provider: connecting, then connected or why not. */
public class AadeConnectingFragment extends androidx.fragment.app.Fragment {
    public gmf gmf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aade_connecting, container, false);
        TextView status = view.findViewById(R.id.textViewConnectingToIapr);
        view.findViewById(R.id.buttonRetry).setOnClickListener(v -> connect(view, status));
        connect(view, status);
        return view;
    }

    /** Connects off the main thread and shows the result. */
    private void connect(View view, TextView status) {
        String ecrId = AppContainer.get().getSettings().getAadeEcrId();
        status.setText(getString(R.string.aade_connecting, ecrId));
        AppComponent.get().getExecutor().execute(() -> {
            String result;
            try {
                FiscalProviderClient.connect();
                result = getString(R.string.aade_connected, ecrId);
            } catch (Exception e) {
                result = getString(R.string.aade_not_connected, e.getMessage());
            }
            String text = result;
            view.post(() -> status.setText(text));
        });
    }
}

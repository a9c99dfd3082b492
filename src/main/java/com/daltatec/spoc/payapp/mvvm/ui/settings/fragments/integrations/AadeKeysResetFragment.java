package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.AppComponent;
import unnamed.AppContainer;

/**
 * Asks before resetting the cash register's AADE keys; confirm resets them at the fiscal provider
 * and here (the fiscal device's reset), after which the register has to connect again.
 */
public class AadeKeysResetFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aade_keys_reset, container, false);
        String ecrId = AppContainer.get().getSettings().getAadeEcrId();
        ((TextView) view.findViewById(R.id.aadeKeysResetQuestion)).setText(getString(R.string.aade_keys_reset_question, ecrId));
        view.findViewById(R.id.aadeKeysResetCancel).setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        view.findViewById(R.id.aadeKeysResetConfirm).setOnClickListener(v -> reset(view, ecrId));
        return view;
    }

    /** Resets off the main thread and shows whether the keys were reset. */
    private void reset(View view, String ecrId) {
        PaymentsActivity activity = (PaymentsActivity) requireActivity();
        AppComponent.get().getExecutor().execute(() -> {
            String result;
            try {
                activity.viewModel.resetFiscalDevice();
                result = activity.getString(R.string.aade_keys_reset_done, ecrId);
            } catch (RuntimeException e) {
                result = activity.getString(R.string.aade_keys_not_reset, e.getMessage());
            }
            String text = result;
            view.post(() -> ((TextView) view.findViewById(R.id.aadeKeysResetResult)).setText(text));
        });
    }
}

package com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_device_activation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;

import unnamed.SettingsStore;

/**
 * The activation-code screen (step 3): the code the user enters is stored as the user activation
 * code (SettingsStore.getActivationCode), which the POS activation sends (AuthActivity.r6). An
 * empty field is marked with its message and nothing is sent.
 */
public class AuthActivationCodeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_activation_code, container, false);
        EditText code = view.findViewById(R.id.activationCodeInput);
        view.findViewById(R.id.activateButton).setOnClickListener(v -> activate(code));
        return view;
    }

    private void activate(EditText codeInput) {
        String code = codeInput.getText().toString().trim();
        codeInput.setError(null);
        if (TextUtils.isEmpty(code)) {
            codeInput.setError(getString(R.string.auth_activation_code_required));
            codeInput.requestFocus();
            return;
        }
        new SettingsStore().setAuthUserActivationCode(code);
        ((AuthActivity) requireActivity()).r6();
    }
}

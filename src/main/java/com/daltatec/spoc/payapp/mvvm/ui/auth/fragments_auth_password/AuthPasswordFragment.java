/*
 * Reads the password sign-in screen's two fields on each tap of its button and hands the checked
 * pair to the activity's login. The checks stop at the first empty field.
 */
package com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;

/**
 * The password sign-in screen: the user name and password go to the activity's sign-in
 * (AuthActivity.login). An empty field is marked with its message and nothing is sent.
 */
public class AuthPasswordFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_password, container, false);
        EditText username = view.findViewById(R.id.usernameInput);
        EditText password = view.findViewById(R.id.passwordInput);
        // The field views are captured once here, but signIn reads their text at each tap, so
        // edits made after the view is built are what gets sent.
        view.findViewById(R.id.signInButton).setOnClickListener(v -> signIn(username, password));
        return view;
    }

    private void signIn(EditText usernameInput, EditText passwordInput) {
        // Only the user name is trimmed: "  ann " is sent as "ann", and a name of only spaces
        // counts as empty. The password keeps its spaces, so " " is not empty.
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // Both marks are cleared first, so a mark from an earlier tap goes away once its field is
        // filled.
        usernameInput.setError(null);
        passwordInput.setError(null);
        if (TextUtils.isEmpty(username)) {
            usernameInput.setError(getString(R.string.auth_username_required));
            usernameInput.requestFocus();
            return;
        }
        // This check is reached only when the user name is present, so at most one field is marked
        // on each tap.
        if (TextUtils.isEmpty(password)) {
            passwordInput.setError(getString(R.string.auth_password_required));
            passwordInput.requestFocus();
            return;
        }
        ((AuthActivity) requireActivity()).login(username, password);
    }
}

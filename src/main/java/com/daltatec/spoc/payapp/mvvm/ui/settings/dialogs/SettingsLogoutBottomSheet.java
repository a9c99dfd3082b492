package com.daltatec.spoc.payapp.mvvm.ui.settings.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.SettingsStore;

/**
 * Asks before the account's sign-out or the switch of merchant account, as its LOGOUT_ACTION says
 * (AppNavigator.showLogoutSheet); confirm runs it on the payments screen (requestLogout or
 * requestSwitchAccount, which first send the pending reversals).
 */
public class SettingsLogoutBottomSheet extends androidx.fragment.app.DialogFragment {
    /** The argument that says what the sheet confirms. */
    public static final String LOGOUT_ACTION = "LOGOUT_ACTION";
    /** The sign-out. */
    public static final int ACTION_SIGN_OUT = 0;
    /** The switch of merchant account. */
    public static final int ACTION_SWITCH_MERCHANT = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_logout, container, false);
        boolean signOut = requireArguments().getInt(LOGOUT_ACTION) == ACTION_SIGN_OUT;
        String merchant = new SettingsStore().getTradeName();
        ((TextView) view.findViewById(R.id.logoutQuestion)).setText(signOut
            ? getString(R.string.logout_question, merchant) : getString(R.string.switch_merchant_question, merchant));
        TextView confirm = view.findViewById(R.id.logoutConfirmButton);
        confirm.setText(signOut ? R.string.logout_confirm : R.string.switch_merchant);
        confirm.setOnClickListener(v -> {
            PaymentsActivity activity = (PaymentsActivity) requireActivity();
            dismiss();
            if (signOut) {
                activity.requestLogout();
            } else {
                activity.requestSwitchAccount();
            }
        });
        view.findViewById(R.id.logoutCancelButton).setOnClickListener(v -> dismiss());
        return view;
    }
}

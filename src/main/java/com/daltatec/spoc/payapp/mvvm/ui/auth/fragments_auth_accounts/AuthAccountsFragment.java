package com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;

import unnamed.AccountDetails;

/**
 * The account selection (step 2): one button for each merchant account that the activity's view
 * model holds; the chosen account goes to the activity (AuthActivity.x0), which activates it.
 */
public class AuthAccountsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_accounts, container, false);
        LinearLayout list = view.findViewById(R.id.accountsList);
        AuthActivity activity = (AuthActivity) requireActivity();
        for (AccountDetails account : activity.viewModel.getAccounts()) {
            Button button = new Button(requireContext());
            button.setText(label(account));
            button.setOnClickListener(v -> activity.x0(account));
            list.addView(button, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    /** The account's name and merchant id, or the merchant id alone when it has no name. */
    private String label(AccountDetails account) {
        return account.getName() != null
            ? getString(R.string.auth_account_item, account.getName(), account.getMerchantId())
            : String.valueOf(account.getMerchantId());
    }
}

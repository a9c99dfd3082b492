package com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;

/**
 * The mobile sign-in screen. Its button starts the sign-in through the activity (AuthActivity.B6):
 * the web sign-in when it is on, else the password screen.
 */
public class AuthMobileFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_mobile, container, false);
        view.findViewById(R.id.continueButton).setOnClickListener(v -> ((AuthActivity) requireActivity()).B6());
        return view;
    }
}

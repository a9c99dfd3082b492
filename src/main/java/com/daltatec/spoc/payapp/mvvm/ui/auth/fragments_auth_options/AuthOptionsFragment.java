package com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daltatec.spoc.payapp.R;

import unnamed.AuthView;

/**
 * The sign-in options screen, where AuthActivity's flow starts a user who is not signed in. Its
 * sign-in button goes on through the activity (AuthView.h: the banking app's activation when that
 * app is installed, else the mobile sign-in screen).
 */
public class AuthOptionsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_options, container, false);
        view.findViewById(R.id.signInButton).setOnClickListener(v -> ((AuthView) requireActivity()).h());
        return view;
    }
}

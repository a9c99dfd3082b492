package com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daltatec.spoc.payapp.R;

/** The sign-in options screen, where AuthActivity's flow starts a user who is not signed in. */
public class AuthOptionsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auth_options, container, false);
    }
}

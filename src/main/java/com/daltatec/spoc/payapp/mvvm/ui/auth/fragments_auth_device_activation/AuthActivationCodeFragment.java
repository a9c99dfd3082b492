package com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_device_activation;

public class AuthActivationCodeFragment extends androidx.fragment.app.Fragment {
}

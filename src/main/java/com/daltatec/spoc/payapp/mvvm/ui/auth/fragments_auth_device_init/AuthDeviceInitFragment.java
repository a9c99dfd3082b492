package com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_device_init;

public class AuthDeviceInitFragment extends androidx.fragment.app.Fragment {
}

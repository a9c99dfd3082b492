package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments;

import unnamed.vr8;

public class SettingsHomeFragment extends androidx.fragment.app.Fragment {
    public vr8 vr8;
}

package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments;

public class SettingsHomeFragment extends androidx.fragment.app.Fragment {
}

package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments;

public class SettingsIntegrationsFragment extends androidx.fragment.app.Fragment {
}

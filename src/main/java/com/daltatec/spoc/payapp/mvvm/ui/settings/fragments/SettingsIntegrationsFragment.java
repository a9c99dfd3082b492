package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments;

import unnamed.om0;

public class SettingsIntegrationsFragment extends androidx.fragment.app.Fragment {
    public om0 om0;
}

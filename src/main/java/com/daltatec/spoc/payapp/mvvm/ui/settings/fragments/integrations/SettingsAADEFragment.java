package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations;

public class SettingsAADEFragment extends androidx.fragment.app.Fragment {
}

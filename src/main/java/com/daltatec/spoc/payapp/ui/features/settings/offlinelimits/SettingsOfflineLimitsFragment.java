package com.daltatec.spoc.payapp.ui.features.settings.offlinelimits;

public class SettingsOfflineLimitsFragment extends androidx.fragment.app.Fragment {
}

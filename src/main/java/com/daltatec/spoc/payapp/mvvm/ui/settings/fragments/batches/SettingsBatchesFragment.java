package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.batches;

public class SettingsBatchesFragment extends androidx.fragment.app.Fragment {
}

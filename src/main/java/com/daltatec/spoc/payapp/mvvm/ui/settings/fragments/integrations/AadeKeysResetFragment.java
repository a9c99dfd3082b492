package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations;

public class AadeKeysResetFragment extends androidx.fragment.app.Fragment {
}

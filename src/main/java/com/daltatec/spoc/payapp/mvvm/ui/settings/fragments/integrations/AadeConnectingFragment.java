package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations;

public class AadeConnectingFragment extends androidx.fragment.app.Fragment {
}

package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations;

import unnamed.gmf;

public class AadeConnectingFragment extends androidx.fragment.app.Fragment {
    public gmf gmf;
}

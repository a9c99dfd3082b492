package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.capturecard;

import unnamed.rph;

public class CaptureCardFragment extends androidx.fragment.app.Fragment {
    public rph rph;
}

package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.capturecard;

public class CaptureCardFragment extends androidx.fragment.app.Fragment {
}

package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments;

import unnamed.azf;
import unnamed.tfc;

public class CheckoutFragment extends androidx.fragment.app.Fragment {
    public tfc tfc;
    public azf azf;
}

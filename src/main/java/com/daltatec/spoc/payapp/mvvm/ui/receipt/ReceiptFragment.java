package com.daltatec.spoc.payapp.mvvm.ui.receipt;

import unnamed.rph;

public class ReceiptFragment extends androidx.fragment.app.Fragment {
    public dagger.Lazy<rph> rphLazy;
    public rph rph;
}

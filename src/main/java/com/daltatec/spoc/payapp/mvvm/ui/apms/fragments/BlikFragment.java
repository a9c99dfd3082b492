package com.daltatec.spoc.payapp.mvvm.ui.apms.fragments;

import unnamed.cmf;

public class BlikFragment extends androidx.fragment.app.Fragment {
    public cmf cmf;
}

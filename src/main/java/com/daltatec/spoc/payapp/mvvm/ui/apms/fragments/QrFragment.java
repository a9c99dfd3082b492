package com.daltatec.spoc.payapp.mvvm.ui.apms.fragments;

public class QrFragment extends androidx.fragment.app.Fragment {
}

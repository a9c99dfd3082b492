package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments;

public class MotoFragment extends androidx.fragment.app.Fragment {
}

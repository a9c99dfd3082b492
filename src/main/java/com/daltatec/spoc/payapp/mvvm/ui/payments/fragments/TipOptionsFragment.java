package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments;

public class TipOptionsFragment extends androidx.fragment.app.Fragment {
}

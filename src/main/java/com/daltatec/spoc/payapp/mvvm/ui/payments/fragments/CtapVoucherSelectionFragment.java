package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments;

public class CtapVoucherSelectionFragment extends androidx.fragment.app.Fragment {
}

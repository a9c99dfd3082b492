package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments;

public class CheckoutFragment extends androidx.fragment.app.Fragment {
}

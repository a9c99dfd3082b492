package com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion;

public class DynamicCurrencyConversionSelectionFragment extends androidx.fragment.app.Fragment {
    public d.c c;
}

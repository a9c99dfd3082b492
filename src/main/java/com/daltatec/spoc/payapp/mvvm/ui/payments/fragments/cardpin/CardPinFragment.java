package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.cardpin;

public class CardPinFragment extends androidx.fragment.app.Fragment {
}

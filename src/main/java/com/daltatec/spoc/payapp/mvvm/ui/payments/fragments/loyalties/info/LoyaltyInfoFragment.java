package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.info;

public class LoyaltyInfoFragment extends androidx.fragment.app.Fragment {
}

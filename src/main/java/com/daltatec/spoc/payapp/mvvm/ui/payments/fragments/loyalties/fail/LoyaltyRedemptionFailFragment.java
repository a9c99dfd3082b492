package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.fail;

public class LoyaltyRedemptionFailFragment extends androidx.fragment.app.Fragment {
}

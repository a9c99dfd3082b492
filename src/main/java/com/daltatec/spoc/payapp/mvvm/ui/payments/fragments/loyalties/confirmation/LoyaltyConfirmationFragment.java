package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.confirmation;

public class LoyaltyConfirmationFragment extends androidx.fragment.app.Fragment {
}

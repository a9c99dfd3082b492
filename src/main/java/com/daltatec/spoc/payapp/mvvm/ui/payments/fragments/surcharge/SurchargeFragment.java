package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge;

public class SurchargeFragment extends androidx.fragment.app.Fragment {
}

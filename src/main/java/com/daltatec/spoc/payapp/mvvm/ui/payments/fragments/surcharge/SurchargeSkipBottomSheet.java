package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge;

public class SurchargeSkipBottomSheet extends androidx.fragment.app.DialogFragment {
}

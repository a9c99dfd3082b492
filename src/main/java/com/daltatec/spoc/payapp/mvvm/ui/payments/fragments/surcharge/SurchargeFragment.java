package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge;

import android.os.Handler;

public class SurchargeFragment extends androidx.fragment.app.Fragment {
    public Handler handler;
}

package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge;

import unnamed.gwh;

public class c {
    public final gwh p0;

    public c(gwh p0) {
        this.p0 = p0;
    }
}

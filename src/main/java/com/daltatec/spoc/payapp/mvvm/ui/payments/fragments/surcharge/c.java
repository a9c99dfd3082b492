package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge;

import unnamed.gwh;

public class c {
    public final gwh gwh;

    public c(gwh gwh) {
        this.gwh = gwh;
    }
}

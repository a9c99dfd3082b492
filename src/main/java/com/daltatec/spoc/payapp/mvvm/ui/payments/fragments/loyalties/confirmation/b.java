package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.confirmation;

import unnamed.gwh;

public class b {
    public final gwh p0;

    public b(gwh p0) {
        this.p0 = p0;
    }
}

package com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion;

import unnamed.cmf;
import unnamed.hm7;

public class d {
    public final Object p0;
    public final hm7 p1;
    public final cmf p2;

    public d(Object p0, hm7 p1, cmf p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    public interface c {
    }
}

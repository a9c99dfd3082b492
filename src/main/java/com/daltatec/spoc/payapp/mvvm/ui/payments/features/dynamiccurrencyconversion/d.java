package com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion;

import unnamed.cmf;
import unnamed.hm7;

public class d {
    public final Object object;
    public final hm7 hm7;
    public final cmf cmf;

    public d(Object object, hm7 hm7, cmf cmf) {
        this.object = object;
        this.hm7 = hm7;
        this.cmf = cmf;
    }

    public interface c {
    }
}

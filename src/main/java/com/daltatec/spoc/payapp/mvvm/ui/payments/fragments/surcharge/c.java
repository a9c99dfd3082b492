/*
 * A ViewModel that only keeps the gwh passed to its constructor.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge;

import unnamed.gwh;

public class c extends androidx.lifecycle.ViewModel {
    public final gwh gwh;

    public c(gwh gwh) {
        this.gwh = gwh;
    }
}

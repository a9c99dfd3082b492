/*
 * A ViewModel that only keeps the gwh passed to its constructor.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.loyalties.confirmation;

import unnamed.gwh;

public class b extends androidx.lifecycle.ViewModel {
    public final gwh gwh;

    public b(gwh gwh) {
        this.gwh = gwh;
    }
}

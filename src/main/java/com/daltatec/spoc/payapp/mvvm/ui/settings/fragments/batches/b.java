/*
 * A ViewModel whose only job is to keep the three objects passed to its constructor in public
 * final fields.
 */
package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.batches;

import unnamed.le5;
import unnamed.r01;
import unnamed.u01;

public class b extends androidx.lifecycle.ViewModel {
    public final r01 r01;
    public final le5 le5;
    public final u01 u01;

    public b(r01 r01, le5 le5, u01 u01) {
        this.r01 = r01;
        this.le5 = le5;
        this.u01 = u01;
    }
}

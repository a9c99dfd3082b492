package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.batches;

import unnamed.le5;
import unnamed.r01;
import unnamed.u01;

public class b {
    public final r01 p0;
    public final le5 p1;
    public final u01 p2;

    public b(r01 p0, le5 p1, u01 p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}

package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations;

import unnamed.azf;
import unnamed.bih;
import unnamed.k6f;
import unnamed.mc9;
import unnamed.s;
import unnamed.y9i;

public class a {
    public final android.app.Application p0;
    public final s p1;
    public final azf p2;
    public final bih p3;
    public final k6f p4;
    public final mc9 p5;
    public final y9i p6;

    public a(android.app.Application p0, s p1, azf p2, bih p3, k6f p4, mc9 p5, y9i p6) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
    }
}

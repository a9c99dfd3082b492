/*
 * A ViewModel with no behaviour of its own: it keeps the Application and the six other objects
 * given to its constructor in public final fields for its users to read.
 */
package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations;

import unnamed.azf;
import unnamed.bih;
import unnamed.k6f;
import unnamed.mc9;
import unnamed.s;
import unnamed.y9i;

public class a extends androidx.lifecycle.ViewModel {
    public final android.app.Application application;
    public final s s;
    public final azf azf;
    public final bih bih;
    public final k6f k6f;
    public final mc9 mc9;
    public final y9i y9i;

    public a(android.app.Application application, s s, azf azf, bih bih, k6f k6f, mc9 mc9, y9i y9i) {
        this.application = application;
        this.s = s;
        this.azf = azf;
        this.bih = bih;
        this.k6f = k6f;
        this.mc9 = mc9;
        this.y9i = y9i;
    }
}

package com.daltatec.spoc.payapp.mvvm.ui.payments;

import scp.Loader;

import unnamed.ToolbarHost;

public class PaymentsActivity$DialogListener implements ToolbarHost.Listener {
    public final PaymentsActivity activity;

    static {
        Loader.l(-1487500050);
    }

    public PaymentsActivity$DialogListener(PaymentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void a();

    @Override
    public native void b();
}

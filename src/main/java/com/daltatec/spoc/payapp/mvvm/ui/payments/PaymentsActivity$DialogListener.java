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

    /** The dialog's first button: the activity's handler of it (W7). */
    @Override
    public void a() {
        activity.W7();
    }

    /** The dialog's second button: the activity's handler of it (X7). */
    @Override
    public void b() {
        activity.X7();
    }
}

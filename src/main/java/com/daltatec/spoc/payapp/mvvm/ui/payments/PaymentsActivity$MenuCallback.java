package com.daltatec.spoc.payapp.mvvm.ui.payments;

import android.view.MenuItem;

import scp.Loader;

import unnamed.MenuItemCallback;

public class PaymentsActivity$MenuCallback extends MenuItemCallback {
    public final PaymentsActivity activity;

    static {
        Loader.l(454007724);
    }

    public PaymentsActivity$MenuCallback(PaymentsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public native boolean b(MenuItem menuItem);
}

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

    /** A menu item was chosen: the activity handles its id (dispatchAction) and says whether it did. */
    @Override
    public boolean b(MenuItem menuItem) {
        return PaymentsActivity.dispatchAction(activity, menuItem.getItemId(), false);
    }
}

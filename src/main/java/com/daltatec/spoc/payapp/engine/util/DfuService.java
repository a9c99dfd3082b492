package com.daltatec.spoc.payapp.engine.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    /** The DFU library logs its steps where the app is a debuggable build. */
    @Override
    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The Nordic DFU library opens this activity when its progress notification is tapped.
     */
    @Override
    public Class<? extends Activity> getNotificationTarget() {
        return PaymentsActivity.class;
    }
}

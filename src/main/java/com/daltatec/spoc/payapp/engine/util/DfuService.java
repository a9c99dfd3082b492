package com.daltatec.spoc.payapp.engine.util;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

import scp.Loader;

public class DfuService extends DfuBaseService {

    @Override
    public native boolean isDebug();

    /**
     * The Nordic DFU library opens this activity when its progress notification is tapped.
     */
    @Override
    public native Class<? extends Activity> getNotificationTarget();

    static {
        System.loadLibrary("scp");
        Loader.l(178648189);
    }
}

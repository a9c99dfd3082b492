package com.daltatec.spoc.payapp.mvvm.receivers;

import android.content.Context;
import android.content.Intent;

import scp.Loader;

import unnamed.InjectedBroadcastReceiver;
import unnamed.DeviceStateStore;

public final class DeviceInteractionStateReceiver extends InjectedBroadcastReceiver {

    public DeviceStateStore stateReporter;

    public final native DeviceStateStore b();

    @Override
    public native void onReceive(Context context, Intent intent);

    static {
        Loader.l(-1277224740);
    }
}

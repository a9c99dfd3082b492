package com.daltatec.spoc.payapp.mvvm.ui.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import scp.Loader;

public class ShortcutService extends Service {

    @Override
    public native IBinder onBind(Intent intent);

    @Override
    public native void onCreate();

    @Override
    public native int onStartCommand(Intent intent, int flags, int startId);

    public final native void a();

    public final native void b();

    @Override
    public native void onDestroy();

    static {
        Loader.l(271913688);
    }
}

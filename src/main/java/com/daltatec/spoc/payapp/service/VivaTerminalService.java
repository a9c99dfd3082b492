package com.daltatec.spoc.payapp.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.json.JSONObject;

import scp.Loader;

import unnamed.BaseService;
import unnamed.ConnectionStatus;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.KeyValueStoreFactory;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import unnamed.Provider3;
import unnamed.ServiceContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * All lifecycle callbacks and helpers of this service are native; Java only fixes the field layout
 * and the order of construction.
 */
public final class VivaTerminalService extends BaseService {
    public static VivaTerminalService instance;
    public static RunningServiceChecker Companion;
    public static long startTime;
    public static long stopTime;
    public static int restartCount;

    public Lazy firstScope;

    public Lazy secondScope;

    public Lazy thirdScope;

    public KeyValueStoreFactory config;

    public ConnectionStatus controller;

    public String statusMessage;

    public Provider3 terminalState;

    // Method bodies are supplied by the native scp library.
    static {
        Loader.l(-1502043615);
        // $scp$COI is native, so it must stay after loadLibrary; moving it up fails with
        // UnsatisfiedLinkError.
        $scp$COI();
    }

    private static native Object[] $scp$Bd6f6764d();

    private static native void $scp$COI();

    private static native void $scp$Ed6f6764d(Object instance, Object state);

    // Construction state is prepared and applied natively around the super call.
    public VivaTerminalService() {
        // The state array is built before super() runs, so nothing here may read this; the array
        // is only applied to the instance after the superclass constructor returns.
        Object[] os = $scp$Bd6f6764d();
        super();
        // Instance state comes from os here, so the superclass constructor sees the fields still
        // at their defaults.
        $scp$Ed6f6764d(this, os);
    }

    public static native CoroutineScope d(VivaTerminalService service);

    public static native LocalBinder e(VivaTerminalService service);

    public static native Unit f(VivaTerminalService service);

    public static native ServiceContext g(VivaTerminalService service);

    public static native Unit h();

    public static final native VivaTerminalService i();

    public static final native ServiceContext k(VivaTerminalService service);

    private final native ServiceContext m();

    public static final native CoroutineScope t(VivaTerminalService service);

    public static final native Unit v();

    public static final native Unit w(VivaTerminalService service);

    public static final native LocalBinder z(VivaTerminalService service);

    public final native Notification j(Context context);

    public final native Object l(CoroutineScope scope, long delay, Function0<Unit> block);

    public final native JSONObject n();

    public final native KeyValueStoreFactory o();

    @Override
    public native IBinder onBind(Intent intent);

    @Override
    public native void onCreate();

    @Override
    public native void onDestroy();

    @Override
    public native int onStartCommand(Intent intent, int flags, int startId);

    @Override
    public native void onTaskRemoved(Intent rootIntent);

    public final native CoroutineScope p();

    public final native LocalBinder q();

    public final native ConnectionStatus r();

    public final native Provider3 s();

    public final native void u(int value, String text);

    public final native Object x(CoroutineScope scope, long delay, Function0<Unit> block);

    public final native void y(ConnectionStatus.Listener listener);

    /**
     * Declares no members of its own; it is the type returned by e, z and q.
     */
    public final class LocalBinder extends Binder {
    }

    /**
     * Held in the static Companion field; both constructors leave it empty.
     */
    public static final class RunningServiceChecker {
        static {
            // Loading this nested class does not load the outer class, so this block alone does
            // not run the outer loadLibrary call.
            Loader.l(-784561083);
        }

        /**
         * The marker argument is ignored and only gives this constructor a distinct signature.
         */
        public RunningServiceChecker(DefaultConstructorMarker unnamedConstruct) {
            this();
        }

        public RunningServiceChecker() {
        }

        public static native ActivityManager.RunningServiceInfo a(Context context);

        public static final native ActivityManager.RunningServiceInfo b(Context context);

        public static final native int c(RunningServiceChecker checker);

        public final native Function1<Context, ActivityManager.RunningServiceInfo> d();

        public final native boolean e(Context context);

        public final native int f();

        public final native void g(Context context);

        public final native void h(Context context);
    }
}

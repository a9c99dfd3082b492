/*
 * Android foreground service that keeps a notification showing the terminal's connection state and
 * tracks its own lifetime. onCreate stores the service in the static instance, notes the start
 * time and goes foreground. The first onStartCommand of an instance launches a job in the first
 * scope that polls the connection controller every second and pushes a changed status text into
 * the notification. Every onStartCommand also launches a one-shot job in the second scope that
 * builds a JSON report of times, restart count, poll count and status, and logs it. onDestroy
 * cancels both scopes and clears instance, and the static companion checks for, starts and stops
 * the service from any Context.
 */
package com.daltatec.spoc.payapp.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import unnamed.TerminalServiceListener;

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
 * The terminal's background service: runs in the foreground with its notification, repeats its start
 * job (the terminal's connection status) and runs its debug job (the service's report).
 */
public final class VivaTerminalService extends BaseService {
    /**
     * Set in onCreate and cleared in onDestroy; v reads it, and the companion treats non-null as
     * running.
     */
    public static VivaTerminalService instance;
    public static RunningServiceChecker Companion;
    /**
     * Wall-clock milliseconds of the last onCreate; it is static, so it stays readable after the
     * instance is gone.
     */
    public static long startTime;
    /**
     * Wall-clock milliseconds of the last onDestroy, 0 until one has happened.
     */
    public static long stopTime;
    /**
     * Counts onStartCommand calls that arrive with a null intent; read by the report and by the
     * companion's f.
     */
    public static int restartCount;

    /**
     * Each scope is built on first access with its own parentless SupervisorJob on the IO
     * dispatcher, so cancelling one leaves the others running and one failing child does not
     * cancel its siblings.
     */
    public Lazy firstScope;

    /**
     * Scope for the one-shot report job; t reaches it and onDestroy cancels it.
     */
    public Lazy secondScope;

    public Lazy thirdScope;

    public KeyValueStoreFactory config;

    /**
     * Source of the offline flag for w; while it is null the status counts as online.
     */
    public ConnectionStatus controller;
    /** The listener of the connection status that y keeps. */
    public ConnectionStatus.Listener connectionListener;

    /**
     * Last status text put into the notification; it starts empty, so the first poll always
     * differs and triggers a notify.
     */
    public String statusMessage;

    public Provider3 terminalState;

    /** Who hears of the service when it is bound. */
    public static final List<TerminalServiceListener> listeners = new CopyOnWriteArrayList<>();

    /** How often the start job checks the connection, in milliseconds. */
    public static final long START_JOB_PERIOD = 1000L;

    public static final String CHANNEL_ID = "terminal_service";

    public static final int NOTIFICATION_ID = 1;

    /**
     * Incremented on every run of the poll block from an IO thread, and read by the report.
     */
    public int startJobRuns;

    /**
     * Last report string produced by v.
     */
    public String debugReport;

    /**
     * Handle of the polling job; it is non-null after the first onStartCommand, which stops later
     * start commands from launching a second poller.
     */
    private Job startJob;

    static {
        Companion = new RunningServiceChecker(null);
    }

    public VivaTerminalService() {
        super();
        firstScope = LazyKt.lazy(VivaTerminalService::newScope);
        secondScope = LazyKt.lazy(VivaTerminalService::newScope);
        thirdScope = LazyKt.lazy(VivaTerminalService::newScope);
        statusMessage = "";
        terminalState = new Provider3();
    }

    private static CoroutineScope newScope() {
        // Passing null gives the SupervisorJob no parent, so the scope lives until it is cancelled
        // explicitly.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getIO()));
    }

    /**
     * Static forwarders such as this one only pass the call on to an instance or static helper and
     * add no logic of their own.
     */
    public static CoroutineScope d(VivaTerminalService service) {
        return service.p();
    }

    public static LocalBinder e(VivaTerminalService service) {
        return service.q();
    }

    public static Unit f(VivaTerminalService service) {
        return w(service);
    }

    public static ServiceContext g(VivaTerminalService service) {
        return service.m();
    }

    public static Unit h() {
        return v();
    }

    public static final VivaTerminalService i() {
        return instance;
    }

    public static final ServiceContext k(VivaTerminalService service) {
        return service.m();
    }

    private final ServiceContext m() {
        // Builds a new ServiceContext on every call; nothing is cached.
        return new ServiceContext();
    }

    public static final CoroutineScope t(VivaTerminalService service) {
        // The first call creates the second scope.
        return (CoroutineScope) service.secondScope.getValue();
    }

    /** The debug job's work: the service's report, kept and logged. */
    public static final Unit v() {
        // Copied to a local so the null check and the calls below see the same object even if
        // onDestroy clears the static in the meantime.
        VivaTerminalService service = instance;
        // When no service is alive, nothing is reported and Unit is still returned.
        if (service != null) {
            service.debugReport = service.n().toString();
            android.util.Log.d("VivaTerminalService", service.debugReport);
        }
        return Unit.INSTANCE;
    }

    /** The start job's work: the connection status, which the notification and the listeners get. */
    public static final Unit w(VivaTerminalService service) {
        // Counted before the check, so each poll is counted whether or not the status changes.
        service.startJobRuns++;
        // Example: a null controller gives offline false, so 1 and the online text are passed on;
        // a controller that reports offline gives 0 and the offline text.
        boolean offline = service.controller != null && service.controller.isOffline();
        // u rebuilds the notification only when the text differs, so a steady state costs one
        // string comparison per poll.
        service.u(offline ? 0 : 1, offline ? "Terminal offline" : "Terminal online");
        return Unit.INSTANCE;
    }

    public static final LocalBinder z(VivaTerminalService service) {
        return service.q();
    }

    public final Notification j(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel whose id already exists does not add a second one, so this can run on
        // every notification update.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Terminal", NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle("Terminal")
            .setContentText(statusMessage)
            .setOngoing(true)
            .build();
    }

    /** Starts the start job: the block, every delay milliseconds while the scope lives. */
    public final Object l(CoroutineScope scope, long delay, Function0<Unit> block) {
        // launch uses this object only as a template and calls its create with the real scope and
        // completion, so the null completion is never resumed; the returned Job is what
        // onStartCommand stores.
        return BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
            new StartJobCoroutine(block, delay, null));
    }

    /** The service's report: since when it runs, its restarts, the start job's runs and status. */
    public final JSONObject n() {
        // Until the first onDestroy, stopTime appears as 0 in this report.
        JSONObject report = new JSONObject();
        try {
            report.put("startTime", startTime);
            report.put("stopTime", stopTime);
            report.put("restartCount", restartCount);
            report.put("startJobRuns", startJobRuns);
            report.put("status", statusMessage);
        } catch (JSONException e) {
            // The keys are literals, so a JSONException is not expected here; if one is thrown, it
            // is rethrown unchecked and callers need no handling.
            throw new IllegalStateException(e);
        }
        return report;
    }

    public final KeyValueStoreFactory o() {
        return config;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every registered listener is told before the binder is returned; the copy-on-write list
        // tolerates listeners being added or removed during this loop.
        for (TerminalServiceListener listener : listeners) {
            listener.onServiceBound(this);
        }
        // Each bind gets a new LocalBinder.
        return q();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before going foreground, so the companion sees the service as running from
        // here on.
        instance = this;
        startTime = System.currentTimeMillis();
        // A service started with startForegroundService must call this promptly or the system
        // stops it; at this point the notification still shows the empty initial status.
        startForeground(NOTIFICATION_ID, j(this));
    }

    @Override
    public void onDestroy() {
        // Recorded before the scopes are cancelled; the static keeps it after the instance is
        // gone.
        stopTime = System.currentTimeMillis();
        // Cancelling the polling scope and the report scope ends the jobs running in them.
        CoroutineScopeKt.cancel(p(), null);
        CoroutineScopeKt.cancel(t(this), null);
        // Cleared so v and the companion no longer see this instance.
        instance = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts through the companion always pass an Intent, so only a system redelivery reaches
        // the counter.
        if (intent == null) {
            // The system restarted the service after its process went.
            restartCount++;
        }
        // Repeated start commands keep the polling job that is already running.
        if (startJob == null) {
            startJob = (Job) l(p(), START_JOB_PERIOD, () -> w(this));
        }
        // Unlike the poller, a new one-shot report is launched on every start command.
        x(t(this), 0L, VivaTerminalService::v);
        // START_STICKY asks the system to recreate the service after its process is killed, which
        // leads to the null-intent case above.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    public final CoroutineScope p() {
        return (CoroutineScope) firstScope.getValue();
    }

    public final LocalBinder q() {
        return new LocalBinder();
    }

    public final ConnectionStatus r() {
        return controller;
    }

    public final Provider3 s() {
        return terminalState;
    }

    /** Keeps the status and shows it in the notification. */
    public final void u(int value, String text) {
        // Example: two polls in a row that are both online pass the same text, so the second
        // returns here without rebuilding the notification.
        if (text.equals(statusMessage)) {
            return;
        }
        statusMessage = text;
        // Posting under the same id replaces the existing foreground notification instead of
        // adding another.
        getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, j(this));
    }

    /** Starts the debug job: the block, once. */
    public final Object x(CoroutineScope scope, long delay, Function0<Unit> block) {
        return BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
            new DebugJobCoroutine(block, delay, null));
    }

    /** Keeps the listener of the connection status (null for none). */
    public final void y(ConnectionStatus.Listener listener) {
        connectionListener = listener;
    }

    public final class LocalBinder extends Binder {
    }

    /**
     * Static companion that gives callers without an instance a way to ask whether the service
     * runs and to start or stop it.
     */
    public static final class RunningServiceChecker {
        public RunningServiceChecker(DefaultConstructorMarker unnamedConstruct) {
            this();
        }

        public RunningServiceChecker() {
        }

        public static ActivityManager.RunningServiceInfo a(Context context) {
            return b(context);
        }

        /** The service's entry among the running services, or null. */
        public static final ActivityManager.RunningServiceInfo b(Context context) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE asks for every running service; on newer platform versions only
            // the caller's own services are listed, which covers this lookup.
            for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (info.service.getClassName().equals(VivaTerminalService.class.getName())) {
                    return info;
                }
            }
            return null;
        }

        public static final int c(RunningServiceChecker checker) {
            return checker.f();
        }

        public final Function1<Context, ActivityManager.RunningServiceInfo> d() {
            // A function reference to b, so e can run the same lookup through a Function1.
            return RunningServiceChecker::b;
        }

        /** Whether the service runs. */
        public final boolean e(Context context) {
            // The static instance answers first without a system call; only when it is null does
            // the running-services list decide.
            return instance != null || d().invoke(context) != null;
        }

        public final int f() {
            return restartCount;
        }

        /** Starts the service in the foreground, unless it runs. */
        public final void g(Context context) {
            if (!e(context)) {
                // startForegroundService obliges the service to call startForeground soon after,
                // which onCreate does.
                context.startForegroundService(new Intent(context, VivaTerminalService.class));
            }
        }

        /** Stops the service. */
        public final void h(Context context) {
            // Asking to stop a service that is not running has no effect.
            context.stopService(new Intent(context, VivaTerminalService.class));
        }
    }
}

package com.daltatec.spoc.payapp.service.worker;

import kotlinx.coroutines.CoroutineDispatcher;
import android.content.Context;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import unnamed.DeviceStateStore;
import unnamed.Logger2;
import unnamed.TelemetryKit;

public class SyncWorker extends androidx.work.Worker {
    public static final String WORK_NAME = "telemetrySync";
    /** The output's keys: how many logged events the back end kept, and why it refused them. */
    public static final String SENT = "sent";
    public static final String REASON = "reason";
    public final Context context;
    public final WorkerParameters workerParameters;
    public final CoroutineDispatcher coroutineDispatcher;
    public final TelemetryKit telemetryKit;

    public SyncWorker(Context context, WorkerParameters workerParameters, CoroutineDispatcher coroutineDispatcher, TelemetryKit telemetryKit) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
        this.coroutineDispatcher = coroutineDispatcher;
        this.telemetryKit = telemetryKit;
    }

    /** Schedules the sending of the logged events every hour, as the logs are, while the device is online. */
    public static void schedule(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SyncWorker.class, 1, TimeUnit.HOURS)
            .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /**
     * Sends the events the app logged to the back end under the terminal (the telemetry kit); before
     * the terminal's activation they wait, no answer runs it again later, a refusal fails.
     */
    @Override
    public Result doWork() {
        String terminalId = DeviceStateStore.getInstance().getTerminalId();
        if (terminalId == null) {
            return Result.success(new Data.Builder().putInt(SENT, 0).build());
        }
        try {
            return Result.success(new Data.Builder().putInt(SENT, telemetryKit.sync(terminalId)).build());
        } catch (IOException e) {
            Logger2.warn("The logged events got no answer: %s", e.getMessage());
            return Result.retry();
        } catch (IllegalStateException e) {
            return Result.failure(new Data.Builder().putString(REASON, e.getMessage()).build());
        }
    }
}

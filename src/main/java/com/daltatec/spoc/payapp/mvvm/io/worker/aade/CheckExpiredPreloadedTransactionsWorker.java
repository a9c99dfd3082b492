package com.daltatec.spoc.payapp.mvvm.io.worker.aade;

import unnamed.ei4;
import unnamed.w8d;
import android.content.Context;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import java.util.concurrent.TimeUnit;

public class CheckExpiredPreloadedTransactionsWorker extends androidx.work.Worker {
    public static final String WORK_NAME = "checkExpiredPreloadedTransactions";
    /** The output's keys: how many preloaded transactions expired unpaid, and how many still wait. */
    public static final String EXPIRED = "expired";
    public static final String WAITING = "waiting";
    public final Context context;
    public final WorkerParameters workerParameters;
    public final ei4 ei4;

    public CheckExpiredPreloadedTransactionsWorker(Context context, WorkerParameters workerParameters, ei4 ei4) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
        this.ei4 = ei4;
    }

    /** Schedules the check once, when a preloaded transaction kept now would expire, unless one already waits. */
    public static void schedule(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CheckExpiredPreloadedTransactionsWorker.class)
            .setInitialDelay(w8d.EXPIRY_MILLIS, TimeUnit.MILLISECONDS).build();
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request);
    }

    /** Drops the preloaded transactions that expired unpaid; while others wait, the check is retried later. */
    @Override
    public Result doWork() {
        int expired = ei4.w8d.e7d.deleteExpired(System.currentTimeMillis());
        int waiting = ei4.w8d.e7d.countUnpaid();
        if (waiting > 0) {
            return Result.retry();
        }
        return Result.success(new Data.Builder().putInt(EXPIRED, expired).putInt(WAITING, waiting).build());
    }
}

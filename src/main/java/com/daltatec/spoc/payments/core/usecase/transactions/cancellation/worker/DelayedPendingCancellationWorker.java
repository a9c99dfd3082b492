package com.daltatec.spoc.payments.core.usecase.transactions.cancellation.worker;

import android.content.Context;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import unnamed.StepResult;
import unnamed.ax1;
import unnamed.cmf;
import unnamed.g5j;
import unnamed.z38;

public class DelayedPendingCancellationWorker extends androidx.work.Worker {
    /** The output's keys: the check's outcome, and how many pending cancellations are left. */
    public static final String RESULT = "result";
    public static final String LEFT = "left";
    public final Context context;
    public final WorkerParameters workerParameters;
    public final ax1 ax1;
    public final z38 z38;
    public final g5j g5j;
    public final cmf cmf;

    public DelayedPendingCancellationWorker(Context context, WorkerParameters workerParameters, ax1 ax1, z38 z38, g5j g5j, cmf cmf) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
        this.ax1 = ax1;
        this.z38 = z38;
        this.g5j = g5j;
        this.cmf = cmf;
    }

    /**
     * Settles the pending cancellations of earlier QR sales (ax1): done when none is left; without
     * the back end it runs again later, and a refused cancellation fails the run.
     */
    @Override
    public Result doWork() {
        StepResult result;
        try {
            result = ax1.check();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Result.retry();
        }
        Data output = new Data.Builder().putString(RESULT, result.toString()).putInt(LEFT, ax1.pendingCount()).build();
        if (result == StepResult.ConnectionError.INSTANCE) {
            return Result.retry();
        }
        return result.isFailure() ? Result.failure(output) : Result.success(output);
    }
}

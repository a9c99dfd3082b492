package com.daltatec.spoc.payments.core.usecase.transactions.cancellation.worker;

import android.content.Context;
import androidx.work.WorkerParameters;
import unnamed.ax1;
import unnamed.cmf;
import unnamed.g5j;
import unnamed.z38;

public class DelayedPendingCancellationWorker extends androidx.work.Worker {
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

    /** The worker's job is not written yet: a run fails instead of reporting work that was not done. */
    @Override
    public Result doWork() {
        throw new UnsupportedOperationException("DelayedPendingCancellationWorker: its job is not written yet");
    }
}

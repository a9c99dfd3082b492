package com.daltatec.spoc.payapp.mvvm.io.worker.aade;

import unnamed.ei4;
import android.content.Context;
import androidx.work.WorkerParameters;

public class CheckExpiredPreloadedTransactionsWorker extends androidx.work.Worker {
    public final Context context;
    public final WorkerParameters workerParameters;
    public final ei4 ei4;

    public CheckExpiredPreloadedTransactionsWorker(Context context, WorkerParameters workerParameters, ei4 ei4) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
        this.ei4 = ei4;
    }

    /** The worker's job is not written yet: a run fails instead of reporting work that was not done. */
    @Override
    public Result doWork() {
        throw new UnsupportedOperationException("CheckExpiredPreloadedTransactionsWorker: its job is not written yet");
    }
}

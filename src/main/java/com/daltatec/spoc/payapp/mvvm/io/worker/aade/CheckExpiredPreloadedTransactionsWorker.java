package com.daltatec.spoc.payapp.mvvm.io.worker.aade;

import android.content.Context;
import androidx.work.WorkerParameters;

public class CheckExpiredPreloadedTransactionsWorker extends androidx.work.Worker {
    public final Context context;
    public final WorkerParameters workerParameters;
    public final Object object;

    public CheckExpiredPreloadedTransactionsWorker(Context context, WorkerParameters workerParameters, Object object) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
        this.object = object;
    }

    @Override
    public Result doWork() {
        return Result.success();
    }
}

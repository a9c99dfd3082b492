package com.daltatec.spoc.payapp.service.worker;

import android.content.Context;
import androidx.work.WorkerParameters;
import unnamed.q2h;

public class SyncWorker extends androidx.work.Worker {
    public final Context context;
    public final WorkerParameters workerParameters;
    public final Object object;
    public final q2h q2h;

    public SyncWorker(Context context, WorkerParameters workerParameters, Object object, q2h q2h) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
        this.object = object;
        this.q2h = q2h;
    }

    @Override
    public Result doWork() {
        return Result.success();
    }
}

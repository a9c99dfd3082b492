package com.daltatec.spoc.payapp.service.worker;

import android.content.Context;
import androidx.work.WorkerParameters;
import unnamed.i07;
import unnamed.na;
import unnamed.wp5;

public class AccountTokenStatusWorker extends androidx.work.Worker {
    public final Context context;
    public final WorkerParameters workerParameters;
    public final Object object;
    public final i07 i07;
    public final wp5 wp5;
    public final na na;

    public AccountTokenStatusWorker(Context context, WorkerParameters workerParameters, Object object, i07 i07, wp5 wp5, na na) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
        this.object = object;
        this.i07 = i07;
        this.wp5 = wp5;
        this.na = na;
    }

    @Override
    public Result doWork() {
        return Result.success();
    }
}

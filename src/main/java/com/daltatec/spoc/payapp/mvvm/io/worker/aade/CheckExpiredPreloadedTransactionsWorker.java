package com.daltatec.spoc.payapp.mvvm.io.worker.aade;

import android.content.Context;
import androidx.work.WorkerParameters;

public class CheckExpiredPreloadedTransactionsWorker extends androidx.work.Worker {
    public final Context p0;
    public final WorkerParameters p1;
    public final Object p2;

    public CheckExpiredPreloadedTransactionsWorker(Context p0, WorkerParameters p1, Object p2) {
        super(p0, p1);
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public Result doWork() {
        return Result.success();
    }
}

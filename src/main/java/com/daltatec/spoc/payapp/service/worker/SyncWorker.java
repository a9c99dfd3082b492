package com.daltatec.spoc.payapp.service.worker;

import android.content.Context;
import androidx.work.WorkerParameters;
import unnamed.q2h;

public class SyncWorker extends androidx.work.Worker {
    public final Context p0;
    public final WorkerParameters p1;
    public final Object p2;
    public final q2h p3;

    public SyncWorker(Context p0, WorkerParameters p1, Object p2, q2h p3) {
        super(p0, p1);
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

    @Override
    public Result doWork() {
        return Result.success();
    }
}

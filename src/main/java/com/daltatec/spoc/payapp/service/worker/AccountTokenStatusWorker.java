package com.daltatec.spoc.payapp.service.worker;

import android.content.Context;
import androidx.work.WorkerParameters;
import unnamed.i07;
import unnamed.na;
import unnamed.wp5;

public class AccountTokenStatusWorker extends androidx.work.Worker {
    public final Context p0;
    public final WorkerParameters p1;
    public final Object p2;
    public final i07 p3;
    public final wp5 p4;
    public final na p5;

    public AccountTokenStatusWorker(Context p0, WorkerParameters p1, Object p2, i07 p3, wp5 p4, na p5) {
        super(p0, p1);
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
    }

    @Override
    public Result doWork() {
        return Result.success();
    }
}

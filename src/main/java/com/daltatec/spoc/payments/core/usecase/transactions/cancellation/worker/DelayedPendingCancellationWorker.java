package com.daltatec.spoc.payments.core.usecase.transactions.cancellation.worker;

import android.content.Context;
import androidx.work.WorkerParameters;
import unnamed.ax1;
import unnamed.cmf;
import unnamed.g5j;
import unnamed.z38;

public class DelayedPendingCancellationWorker extends androidx.work.Worker {
    public final Context p0;
    public final WorkerParameters p1;
    public final ax1 p2;
    public final z38 p3;
    public final g5j p4;
    public final cmf p5;

    public DelayedPendingCancellationWorker(Context p0, WorkerParameters p1, ax1 p2, z38 p3, g5j p4, cmf p5) {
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

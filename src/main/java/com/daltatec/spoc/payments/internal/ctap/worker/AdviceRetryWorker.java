package com.daltatec.spoc.payments.internal.ctap.worker;

import android.content.Context;
import androidx.work.WorkerParameters;
import com.daltatec.spoc.payments.core.db.VivaRoomDatabase;
import unnamed.ag;
import unnamed.rq5;

public class AdviceRetryWorker extends androidx.work.Worker {
    public final Context p0;
    public final WorkerParameters p1;
    public final rq5 p2;
    public final VivaRoomDatabase p3;
    public final ag p4;

    public AdviceRetryWorker(Context p0, WorkerParameters p1, rq5 p2, VivaRoomDatabase p3, ag p4) {
        super(p0, p1);
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }

    @Override
    public Result doWork() {
        return Result.success();
    }
}

package com.daltatec.spoc.payments.internal.ctap.worker;

import android.content.Context;
import androidx.work.WorkerParameters;
import com.daltatec.spoc.payments.core.db.VivaRoomDatabase;
import unnamed.ag;
import unnamed.rq5;

public class AdviceRetryWorker extends androidx.work.Worker {
    public final Context context;
    public final WorkerParameters workerParameters;
    public final rq5 rq5;
    public final VivaRoomDatabase vivaRoomDatabase;
    public final ag ag;

    public AdviceRetryWorker(Context context, WorkerParameters workerParameters, rq5 rq5, VivaRoomDatabase vivaRoomDatabase, ag ag) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
        this.rq5 = rq5;
        this.vivaRoomDatabase = vivaRoomDatabase;
        this.ag = ag;
    }

    /** The worker's job is not written yet: a run fails instead of reporting work that was not done. */
    @Override
    public Result doWork() {
        throw new UnsupportedOperationException("AdviceRetryWorker: its job is not written yet");
    }
}

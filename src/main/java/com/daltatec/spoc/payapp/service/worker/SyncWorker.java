package com.daltatec.spoc.payapp.service.worker;

import kotlinx.coroutines.CoroutineDispatcher;
import android.content.Context;
import androidx.work.WorkerParameters;
import unnamed.q2h;

public class SyncWorker extends androidx.work.Worker {
    public final Context context;
    public final WorkerParameters workerParameters;
    public final CoroutineDispatcher coroutineDispatcher;
    public final q2h q2h;

    public SyncWorker(Context context, WorkerParameters workerParameters, CoroutineDispatcher coroutineDispatcher, q2h q2h) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
        this.coroutineDispatcher = coroutineDispatcher;
        this.q2h = q2h;
    }

    /** The worker's job is not written yet: a run fails instead of reporting work that was not done. */
    @Override
    public Result doWork() {
        throw new UnsupportedOperationException("SyncWorker: its job is not written yet");
    }
}

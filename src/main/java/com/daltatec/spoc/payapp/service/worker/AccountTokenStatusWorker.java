package com.daltatec.spoc.payapp.service.worker;

import com.google.gson.Gson;
import kotlinx.coroutines.CoroutineDispatcher;
import android.content.Context;
import androidx.work.WorkerParameters;
import unnamed.na;
import unnamed.wp5;

public class AccountTokenStatusWorker extends androidx.work.Worker {
    public final Context context;
    public final WorkerParameters workerParameters;
    public final CoroutineDispatcher coroutineDispatcher;
    public final Gson gson;
    public final wp5 wp5;
    public final na na;

    public AccountTokenStatusWorker(Context context, WorkerParameters workerParameters, CoroutineDispatcher coroutineDispatcher, Gson gson, wp5 wp5, na na) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
        this.coroutineDispatcher = coroutineDispatcher;
        this.gson = gson;
        this.wp5 = wp5;
        this.na = na;
    }

    /** The worker's job is not written yet: a run fails instead of reporting work that was not done. */
    @Override
    public Result doWork() {
        throw new UnsupportedOperationException("AccountTokenStatusWorker: its job is not written yet");
    }
}

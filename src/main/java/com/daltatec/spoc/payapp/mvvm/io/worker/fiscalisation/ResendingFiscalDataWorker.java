package com.daltatec.spoc.payapp.mvvm.io.worker.fiscalisation;

import android.content.Context;
import androidx.work.WorkerParameters;

public class ResendingFiscalDataWorker extends androidx.work.Worker {
    public final Context context;
    public final WorkerParameters workerParameters;
    public final Object object;

    public ResendingFiscalDataWorker(Context context, WorkerParameters workerParameters, Object object) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
        this.object = object;
    }

    @Override
    public Result doWork() {
        return Result.success();
    }
}

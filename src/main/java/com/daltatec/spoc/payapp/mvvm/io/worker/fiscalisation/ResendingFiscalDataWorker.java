package com.daltatec.spoc.payapp.mvvm.io.worker.fiscalisation;

import unnamed.cfe;
import android.content.Context;
import androidx.work.WorkerParameters;

public class ResendingFiscalDataWorker extends androidx.work.Worker {
    public final Context context;
    public final WorkerParameters workerParameters;
    public final cfe cfe;

    public ResendingFiscalDataWorker(Context context, WorkerParameters workerParameters, cfe cfe) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
        this.cfe = cfe;
    }

    /** The worker's job is not written yet: a run fails instead of reporting work that was not done. */
    @Override
    public Result doWork() {
        throw new UnsupportedOperationException("ResendingFiscalDataWorker: its job is not written yet");
    }
}

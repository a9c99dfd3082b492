package com.daltatec.spoc.payapp.mvvm.io.worker.fiscalisation;

import unnamed.FiscalisationResending;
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

    /** Sends the failed fiscal registrations again; the use case schedules the next run where some stay failed. */
    @Override
    public Result doWork() {
        FiscalisationResending.run(cfe);
        return Result.success();
    }
}

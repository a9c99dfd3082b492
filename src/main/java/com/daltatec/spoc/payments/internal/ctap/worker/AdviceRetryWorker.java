package com.daltatec.spoc.payments.internal.ctap.worker;

import android.content.Context;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import java.util.concurrent.TimeUnit;
import com.daltatec.spoc.payments.core.db.VivaRoomDatabase;
import unnamed.AppContainer;
import unnamed.SafTransactionRepository;
import unnamed.ag;
import unnamed.rq5;

public class AdviceRetryWorker extends androidx.work.Worker {
    public static final String WORK_NAME = "adviceRetry";
    /** The output's keys: how many kept sales the back end approved and declined. */
    public static final String APPROVED = "approved";
    public static final String DECLINED = "declined";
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

    /** Schedules the retry once, a quarter of an hour on, unless one already waits. */
    public static void schedule(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AdviceRetryWorker.class)
            .setInitialDelay(15, TimeUnit.MINUTES).build();
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request);
    }

    /**
     * Sends the sales kept offline again, each with its advice (SafTransactionRepository); one
     * without an answer stays kept and the run is retried later.
     */
    @Override
    public Result doWork() {
        SafTransactionRepository saf = AppContainer.getInstance().getSafRepository();
        SafTransactionRepository.Forwarded forwarded = saf.getJournalTransactions().isEmpty()
            ? new SafTransactionRepository.Forwarded(0, 0) : saf.forwardAll();
        int left = saf.getJournalTransactions().size();
        if (left > 0) {
            return Result.retry();
        }
        return Result.success(new Data.Builder().putInt(APPROVED, forwarded.approved())
            .putInt(DECLINED, forwarded.declined()).build());
    }
}

package com.daltatec.spoc.payapp.service.worker;

import com.google.gson.Gson;
import kotlinx.coroutines.CoroutineDispatcher;
import android.content.Context;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import unnamed.Logger2;
import unnamed.SessionRepository;
import unnamed.SessionRepository.TokenStatus;
import unnamed.wp5;

public class AccountTokenStatusWorker extends androidx.work.Worker {
    /** The output's key: what the token's status called for (SessionRepository.TokenStatus). */
    public static final String STATUS = "status";
    public static final String WORK_NAME = "accountTokenStatus";
    public final Context context;
    public final WorkerParameters workerParameters;
    public final CoroutineDispatcher coroutineDispatcher;
    public final Gson gson;
    public final wp5 wp5;
    public final SessionRepository sessionRepository;

    public AccountTokenStatusWorker(Context context, WorkerParameters workerParameters, CoroutineDispatcher coroutineDispatcher, Gson gson, wp5 wp5, SessionRepository sessionRepository) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
        this.coroutineDispatcher = coroutineDispatcher;
        this.gson = gson;
        this.wp5 = wp5;
        this.sessionRepository = sessionRepository;
    }

    /** Schedules the look at the token's status every refresh interval (WorkManager's shortest period at least). */
    public static void schedule(Context context, int refreshIntervalSeconds) {
        long seconds = Math.max(refreshIntervalSeconds, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS / 1000);
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(AccountTokenStatusWorker.class, seconds, TimeUnit.SECONDS)
            .setInitialDelay(seconds, TimeUnit.SECONDS).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request);
    }

    /**
     * Looks at the account token's status and refreshes it near its expiry (the session repository);
     * no answer from the back end runs it again later, a refused refresh fails.
     */
    @Override
    public Result doWork() {
        try {
            TokenStatus status = sessionRepository.checkAccountToken();
            Data output = new Data.Builder().putString(STATUS, status.name()).build();
            return status == TokenStatus.REFUSED ? Result.failure(output) : Result.success(output);
        } catch (IOException e) {
            Logger2.warn("The account token's status got no answer: %s", e.getMessage());
            return Result.retry();
        }
    }
}

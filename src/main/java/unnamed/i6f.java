/*
 * invoke builds a one-off request for the resending worker and enqueues it under WORK_NAME through
 * the WorkManager of d5j's context.
 */
package unnamed;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.daltatec.spoc.payapp.mvvm.io.worker.fiscalisation.ResendingFiscalDataWorker;

import java.util.concurrent.TimeUnit;

/** Schedules ResendingFiscalDataWorker once, a quarter of an hour on, unless one already waits. */
public class i6f implements ScheduleFiscalDataResending {
    public static final String WORK_NAME = "resendingFiscalData";
    public final d5j d5j;

    public i6f(d5j d5j) {
        this.d5j = d5j;
    }

    @Override
    public void invoke() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ResendingFiscalDataWorker.class)
            .setInitialDelay(15, TimeUnit.MINUTES).build();
        // With KEEP, a pending or running work of the same name stays and this request is dropped.
        // So if invoke runs at minute 0 and again at minute 10, the worker still runs at minute
        // 15, not at minute 25.
        WorkManager.getInstance(d5j.context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request);
    }
}

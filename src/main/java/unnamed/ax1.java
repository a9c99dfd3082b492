package unnamed;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.daltatec.spoc.payments.core.usecase.transactions.cancellation.worker.DelayedPendingCancellationWorker;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The pending cancellations' check out of a sale: run later by DelayedPendingCancellationWorker. */
public class ax1 {
    public static final String WORK_NAME = "delayedPendingCancellation";

    /** Schedules the delayed check once, a quarter of an hour on, unless one already waits. */
    public static void schedule(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DelayedPendingCancellationWorker.class)
            .setInitialDelay(15, TimeUnit.MINUTES).build();
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request);
    }

    /** Settles the pending cancellations kept (CheckPendingCancellations), blocking until done: run it off the main thread. */
    public StepResult check() throws InterruptedException {
        ApiCoreClient api = new ApiCoreClient();
        CancellationRepositoryImpl cancellations = new CancellationRepositoryImpl(new CancellationRemoteDataSourceImpl(api),
            new CancellationLocalDataSourceImpl(), AppContainer.getInstance().getSessionLogger());
        CheckPendingCancellations checker = new CheckPendingCancellations(cancellations, api);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> checker.check(BillCheckStep.DelayedCheck, continuation));
    }

    /** How many pending cancellations are kept. */
    public int pendingCount() {
        return new CancellationLocalDataSourceImpl().getPendingCancellations().size();
    }
}

/*
 * Builds a HiltWorkerFactory from a map of worker class names to assisted factories. WorkManager
 * asks that factory to create each worker by its class name.
 */
package unnamed;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import java.util.Map;

public class b8j {
    public static HiltWorkerFactory a(Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
        return new HiltWorkerFactory(workerFactories);
    }
}

package unnamed;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import java.util.Map;

public class b8j {
    public static r67 a(Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> p0) {
        return null;
    }
}

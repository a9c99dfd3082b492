package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs work off the main thread, at once or after a delay, one task after the other. */
public class BackgroundExecutor implements Executor {
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @Override
    public void execute(Runnable task) {
        scheduler.execute(task);
    }

    /** Runs the task once the delay in milliseconds has passed. */
    public void executeDelayed(Runnable task, long delayMillis) {
        scheduler.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}

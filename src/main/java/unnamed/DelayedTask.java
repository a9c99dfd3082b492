/*
 * Runs a subclass's task once after a delay on a main-thread handler shared by all instances;
 * startTime marks whether a run is pending.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTask {

    public final t8l service;

    public final Runnable task;

    public volatile long startTime;

    public static volatile Handler mainHandler;

    public DelayedTask(t8l service) {
        u3d.l(service);
        this.service = service;
        this.task = new abk(this, service);
    }

    public abstract void execute();

    /**
     * Cancels any earlier post first, so at most one run is queued; a negative delay just cancels.
     * A failed post is logged, yet startTime stays set.
     */
    public final void schedule(long delayInMillis) {
        cancel();
        if (delayInMillis >= 0L) {
            startTime = service.e().a();
            if (!getHandler().postDelayed(task, delayInMillis)) {
                service.a().o().b(
                        "Failed to schedule delayed post. time", delayInMillis);
            }
        }
    }

    public final boolean isPending() {
        return startTime != 0L;
    }

    public final void cancel() {
        startTime = 0L;
        getHandler().removeCallbacks(task);
    }

    public final void clearStartTime(long unused) {
        startTime = 0L;
    }

    /**
     * Creates the shared handler once under a class lock, bound to the main looper obtained
     * through the service.
     */
    public final Handler getHandler() {
        if (DelayedTask.mainHandler != null) {
            return mainHandler;
        }
        synchronized (DelayedTask.class) {
            if (DelayedTask.mainHandler == null) {
                DelayedTask.mainHandler = new wjk(service.d().getMainLooper());
            }
            return DelayedTask.mainHandler;
        }
    }
}

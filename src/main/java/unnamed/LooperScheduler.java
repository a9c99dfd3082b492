/*
 * Adapts an Android Looper to Executor, so code written against Executor runs its tasks one after
 * another, in order, on that looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs work on a looper's thread, e.g. the main thread. */
public final class LooperScheduler implements Executor {
    private final Handler handler;

    private LooperScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public static LooperScheduler from(Looper looper) {
        return new LooperScheduler(looper);
    }

    @Override
    public void execute(Runnable command) {
        // The command is queued and this returns at once. post's boolean result is not checked, so
        // once the looper has quit, the command does not run.
        handler.post(command);
    }
}

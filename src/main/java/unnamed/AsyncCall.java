package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One piece of work run off the main thread, whose outcome is handed to its callbacks on the main
 * thread: the result on success or what was thrown on error, then the completion in either case.
 */
public final class AsyncCall<T> {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private final Callable<T> work;
    private Callback<T> successCallback;
    private Callback<Throwable> errorCallback;
    private Runnable completeCallback;

    private AsyncCall(Callable<T> work) {
        this.work = work;
    }

    /** A call of the given work; nothing runs before run(). */
    public static <T> AsyncCall<T> of(Callable<T> work) {
        return new AsyncCall<>(work);
    }

    public AsyncCall<T> onSuccess(Callback<T> callback) {
        this.successCallback = callback;
        return this;
    }

    public AsyncCall<T> onError(Callback<Throwable> callback) {
        this.errorCallback = callback;
        return this;
    }

    /** Runs after the success or error callback, whatever the outcome. */
    public AsyncCall<T> onComplete(Runnable callback) {
        this.completeCallback = callback;
        return this;
    }

    /** Starts the work on a background thread. */
    public void run() {
        EXECUTOR.execute(() -> {
            T result;
            try {
                result = work.call();
            } catch (Throwable error) {
                MainThread.post(() -> {
                    try {
                        if (errorCallback != null) {
                            errorCallback.call(error);
                        }
                    } finally {
                        complete();
                    }
                });
                return;
            }
            MainThread.post(() -> {
                try {
                    if (successCallback != null) {
                        successCallback.call(result);
                    }
                } finally {
                    complete();
                }
            });
        });
    }

    private void complete() {
        if (completeCallback != null) {
            completeCallback.run();
        }
    }
}

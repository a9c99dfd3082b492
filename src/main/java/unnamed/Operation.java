package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/**
 * Work that a screen runs: a call returning an OperationResult, made for a screen owner. Nothing
 * runs until start(): the start callback runs first, then the call runs off the main thread, and
 * its result goes on the main thread to the success or failure callback and then to the finally
 * callback. Anything the call throws becomes a Failure with ErrorCode.UNEXPECTED and the thrown
 * message. The retry action is what a failed operation offers the screen to run again.
 */
public class Operation<T> {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final ScreenOwner owner;
    public final Supplier<OperationResult<T>> work;
    public Callback<Operation<T>> startCallback;
    public Callback<OperationResult.Success<T>> successCallback;
    public Callback<OperationResult.Failure<T>> failureCallback;
    public Callback<OperationResult<T>> finallyCallback;
    public Runnable retry;

    public Operation(ScreenOwner owner, Supplier<OperationResult<T>> work) {
        this.owner = owner;
        this.work = work;
    }

    /** Called with this operation when it starts, before the call runs. */
    public Operation<T> onStart(Callback<Operation<T>> callback) {
        this.startCallback = callback;
        return this;
    }

    public Operation<T> onSuccess(Callback<OperationResult.Success<T>> callback) {
        this.successCallback = callback;
        return this;
    }

    public Operation<T> onFailure(Callback<OperationResult.Failure<T>> callback) {
        this.failureCallback = callback;
        return this;
    }

    /** Called with the result after the success or failure callback. */
    public Operation<T> onFinally(Callback<OperationResult<T>> callback) {
        this.finallyCallback = callback;
        return this;
    }

    /** The action that runs the operation again after a failure. */
    public Operation<T> onRetry(Runnable action) {
        this.retry = action;
        return this;
    }

    /** Runs the operation once; returns this operation. */
    public Operation<T> start() {
        if (startCallback != null) {
            startCallback.call(this);
        }
        WORKER.execute(() -> {
            OperationResult<T> result;
            try {
                result = work.get();
            } catch (RuntimeException e) {
                result = new OperationResult.Failure<>(new PaymentError(ErrorCode.UNEXPECTED, e.getMessage()));
            }
            OperationResult<T> outcome = result;
            MAIN.post(() -> deliver(outcome));
        });
        return this;
    }

    private void deliver(OperationResult<T> result) {
        if (result instanceof OperationResult.Success) {
            if (successCallback != null) {
                successCallback.call(result.asSuccess());
            }
        } else if (result instanceof OperationResult.Failure) {
            if (failureCallback != null) {
                failureCallback.call(result.asFailure());
            }
        }
        if (finallyCallback != null) {
            finallyCallback.call(result);
        }
    }
}

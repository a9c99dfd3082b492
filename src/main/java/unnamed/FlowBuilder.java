package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * A one-shot piece of work: the task to run, the executor it runs on and the handler its outcome
 * is delivered on. The task reports exactly one outcome through success or error.
 */
public class FlowBuilder<T> {

    /** The work of a flow; it reports its outcome through the flow it is given. */
    public interface Task<T> {
        void run(FlowBuilder<T> flow);
    }

    private Task<T> task;
    private Executor executor;
    private Handler handler;
    private T result;
    private TransactionError2 failure;
    private PaymentError paymentError;
    private ValueConsumer<Resource.LoadingResource> loadingHandler;
    private ValueConsumer<Resource.ContentResource> contentHandler;
    private ValueConsumer<Resource.ErrorResource> errorHandler;
    private ValueConsumer<Resource.SuccessResource> successHandler;
    private Runnable starter;

    public FlowBuilder<T> setTask(Task<T> task) {
        this.task = task;
        return this;
    }

    /** The executor that runs the task. */
    public FlowBuilder<T> subscribeOn(Executor executor) {
        this.executor = executor;
        return this;
    }

    /** The handler on whose thread the outcome is delivered. */
    public FlowBuilder<T> observeOn(Handler handler) {
        this.handler = handler;
        return this;
    }

    /** Reports the task's result: the content handler gets it. */
    public synchronized void success(T result) {
        this.result = result;
        deliver(() -> {
            if (contentHandler != null) {
                contentHandler.accept(new Resource.ContentResource<>(result));
            }
        });
    }

    /** Reports the task's failure: the error handler gets it. */
    public synchronized void error(TransactionError2 failure) {
        this.failure = failure;
        deliver(() -> {
            if (errorHandler != null) {
                errorHandler.accept(new Resource.ErrorResource<>(failure));
            }
        });
    }

    /** Same as setTask. */
    public FlowBuilder<T> X(Task<T> task) {
        return setTask(task);
    }

    /** Same as subscribeOn. */
    public FlowBuilder<T> i0(Executor executor) {
        return subscribeOn(executor);
    }

    /** Same as observeOn. */
    public FlowBuilder<T> T(Handler handler) {
        return observeOn(handler);
    }

    /** Same as success. */
    public void R(T result) {
        success(result);
    }

    /** Reports the task's failure as a payment error. */
    public synchronized void N(PaymentError error) {
        this.paymentError = error;
        // The error resource carries a transaction error; a payment error has none.
        deliver(() -> {
            if (errorHandler != null) {
                errorHandler.accept(new Resource.ErrorResource<>(null));
            }
        });
    }

    public FlowBuilder<T> onLoading(ValueConsumer<Resource.LoadingResource> handler) {
        this.loadingHandler = handler;
        return this;
    }

    public FlowBuilder<T> onContent(ValueConsumer<Resource.ContentResource> handler) {
        this.contentHandler = handler;
        return this;
    }

    public FlowBuilder<T> onError(ValueConsumer<Resource.ErrorResource> handler) {
        this.errorHandler = handler;
        return this;
    }

    public FlowBuilder<T> onSuccess(ValueConsumer<Resource.SuccessResource> handler) {
        this.successHandler = handler;
        return this;
    }

    /** The action that starts the flow again, e.g. for a retry. */
    public FlowBuilder<T> withStarter(Runnable starter) {
        this.starter = starter;
        return this;
    }

    /** Runs the task on the executor and hands its states to the handlers on the handler's thread. */
    public void start() {
        deliver(() -> {
            if (loadingHandler != null) {
                loadingHandler.accept(new Resource.LoadingResource<>(null));
            }
        });
        executor.execute(() -> {
            try {
                task.run(this);
            } catch (RuntimeException e) {
                // A task that throws reports it as its failure.
                Logger2.error(e);
                error(new TransactionError2(ErrorCode.API_ERROR, e.getMessage()));
            }
        });
    }

    /** Runs a state's handler on the handler's thread. */
    private void deliver(Runnable delivery) {
        handler.post(delivery);
    }
}

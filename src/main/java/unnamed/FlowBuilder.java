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

    /** Reports the task's result. */
    public synchronized void success(T result) {
        this.result = result;
    }

    /** Reports the task's failure. */
    public synchronized void error(TransactionError2 failure) {
        this.failure = failure;
    }
}

package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

/**
 * Keeps the account in step with the back end: whether a sync is pending, and the sync itself,
 * which reports account events while it runs.
 */
public class RxManager {
    private static RxManager instance;

    public static synchronized RxManager getInstance() {
        if (instance == null) {
            instance = new RxManager();
        }
        return instance;
    }

    /** Whether a sync is waiting to run. */
    public boolean hasPendingSync() {
        throw new UnsupportedOperationException("the account sync comes with its job");
    }

    /** A sync, to be given its handlers and then started. */
    public Sync sync() {
        return new Sync();
    }

    /** One sync run: its handlers, the thread they run on and the owner whose life bounds it. */
    public static class Sync {
        public Callback<NavAccountEvent> eventHandler;
        public Callback<Unit> completeHandler;
        public Callback<Throwable> errorHandler;
        public LooperScheduler scheduler;
        public LifecycleOwner owner;

        /** Gets each account event the sync reports. */
        public Sync onEvent(Callback<NavAccountEvent> handler) {
            this.eventHandler = handler;
            return this;
        }

        public Sync onComplete(Callback<Unit> handler) {
            this.completeHandler = handler;
            return this;
        }

        public Sync onError(Callback<Throwable> handler) {
            this.errorHandler = handler;
            return this;
        }

        /** The handlers run on this scheduler. */
        public Sync observeOn(LooperScheduler scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        /** The sync stops when the owner is destroyed. */
        public Sync bindTo(LifecycleOwner owner) {
            this.owner = owner;
            return this;
        }

        public void start() {
            throw new UnsupportedOperationException("the account sync comes with its job");
        }
    }
}

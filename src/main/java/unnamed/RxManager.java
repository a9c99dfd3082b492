package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

/**
 * Keeps the terminal in step with the back end: whether a sync is pending (the device never synced),
 * and the sync itself, which fetches the terminal's parameters again and reports the account's
 * event once they are stored: the terminal's account is signed in with them.
 */
public class RxManager {
    private static RxManager instance;

    public static synchronized RxManager getInstance() {
        if (instance == null) {
            instance = new RxManager();
        }
        return instance;
    }

    /** Whether a sync is waiting to run: the device has not synced with the back end yet. */
    public boolean hasPendingSync() {
        return DeviceStateStore.getInstance().getLastSyncValue() == 0L;
    }

    /** Stores the terminal's settings PIN and switches it on. */
    public void setPin(String pin) {
        SettingsPreferences.getInstance().getPinPref().write(pin);
        SettingsPreferences.getInstance().getPinEnabled().write(true);
    }

    /** Whether the terminal has a settings PIN. */
    public boolean isPinSet() {
        String pin = SettingsPreferences.getInstance().getPinPref().read();
        return pin != null && !pin.isEmpty();
    }

    /** Whether the PIN can be the settings PIN: four digits. */
    public boolean checkPin(String pin) {
        return pin != null && pin.matches("\\d{4}");
    }

    /** The PIN guards the tip. */
    public void setTipPinLockEnabled(boolean enabled) {
        SettingsPreferences.getInstance().getTipProtected().write(enabled);
    }

    /** The PIN guards the cash over card (cashback). */
    public void setCashOverCardPinLockEnabled(boolean enabled) {
        SettingsPreferences.getInstance().getCashbackProtected().write(enabled);
    }

    /** The PIN guards refunds. */
    public void setRefundPinLockEnabled(boolean enabled) {
        SettingsPreferences.getInstance().getRefundProtected().write(enabled);
    }

    /** The PIN guards the settings. */
    public void setSettingsPinLockEnabled(boolean enabled) {
        SettingsPreferences.getInstance().getSettingsProtected().write(enabled);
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

        /**
         * Fetches and stores the terminal's parameters off the main thread; once stored, the device
         * keeps the sync's time, the event handler hears the account's event and the completion
         * handler runs, else the error handler, on the scheduler, unless the owner is gone by then.
         */
        public void start() {
            new Thread(() -> {
                RequestResult<ResellerParams> result = AppContainer.getContainer().getAccountApiClient()
                    .updateTerminalParameters(AppContainer.getInstance().getSerialNumber());
                scheduler.execute(() -> {
                    if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        return;
                    }
                    if (result instanceof RequestResult.Data) {
                        DeviceStateStore.getInstance().setLastSyncValue(System.currentTimeMillis());
                        if (eventHandler != null) {
                            eventHandler.call(new NavAccountEvent());
                        }
                        if (completeHandler != null) {
                            completeHandler.call(Unit.INSTANCE);
                        }
                    } else if (errorHandler != null) {
                        errorHandler.call(new IllegalStateException("The terminal's parameters were not synced"));
                    }
                });
            }, "account-sync").start();
        }
    }
}

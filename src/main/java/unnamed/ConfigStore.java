package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** Keeps the current configuration state and whether a configuration sync is running. */
public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    public volatile Object state;
    public final SyncState syncState = new SyncState();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public static Object supplyState(ConfigStore store) {
        return store.state;
    }

    public SyncState getSyncState() {
        return syncState;
    }

    /** Drops the kept configuration state. */
    public void resetAll() {
        state = null;
    }

    /** Clears the configuration's protection flags (logout): the PIN and what it locks, in the app's settings. */
    public void resetProtectionFlags() {
        SettingsPreferences.getInstance().resetProtectionFlags();
    }

    /** Whether a configuration sync is running, readable now and observable. */
    public static class SyncState {
        private final MutableLiveData<Boolean> active = new MutableLiveData<>(Boolean.FALSE);

        public Boolean isActive() {
            return active.getValue();
        }

        public void setActive(boolean value) {
            active.postValue(value);
        }

        public LiveData<Boolean> asLiveData() {
            return active;
        }
    }
}

package unnamed;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.function.Supplier;

/**
 * LiveData over one SharedPreferences file. While it has active observers it listens to the file
 * and re-reads its value when a matching key changes; with key null every change in the file
 * matches. The value is read afresh on each activation, so writes made while inactive are seen.
 */
public class PreferenceLiveData<T> extends LiveData<T> {
    public final SharedPreferences preferences;
    public final String key;
    public final Supplier<T> reader;

    /**
     * SharedPreferences keeps its listeners in a weak map, so this field is what keeps the
     * listener alive while registered.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public PreferenceLiveData(SharedPreferences preferences, String key, Supplier<T> reader) {
        this.preferences = preferences;
        this.key = key;
        this.reader = reader;
        this.listener = (sharedPreferences, changedKey) -> {
            // A null changedKey is sent when the whole file is cleared.
            if (this.key == null || changedKey == null || this.key.equals(changedKey)) {
                refresh();
            }
        };
    }

    @Override
    protected void onActive() {
        super.onActive();
        preferences.registerOnSharedPreferenceChangeListener(listener);
        refresh();
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Emits the value read now: directly on the main thread, posted from any other.
     */
    public void refresh() {
        T value = reader.get();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}

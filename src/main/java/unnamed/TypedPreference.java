package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

/**
 * One key of a SharedPreferences file with the default that reads return while the key is
 * absent. Instances are cheap and hold no value of their own, so two instances over the same key
 * always agree.
 */
public abstract class TypedPreference<T> {
    public final SharedPreferences preferences;
    public final String key;
    public final T defaultValue;

    public TypedPreference(SharedPreferences sharedPreferences, String key, T defaultValue) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract T read();

    public abstract void write(T value);

    /**
     * Removes the key, so later reads return defaultValue.
     */
    public void clear() {
        this.preferences.edit().remove(this.key).apply();
    }

    /**
     * Emits read() on activation and after each change of this key.
     */
    public LiveData<T> observe() {
        return new PreferenceLiveData<>(this.preferences, this.key, this::read);
    }

    /** Stores the value, as write does. */
    public void setValue(T value) {
        write(value);
    }
}

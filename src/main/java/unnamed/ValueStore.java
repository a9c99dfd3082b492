package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

/**
 * A value kept in a SharedPreferences file of its own, named by the store. Subclasses write its
 * fields as keys of that file and build the value back in read().
 */
public abstract class ValueStore<T> {
    public final Context context;
    public final String name;
    /**
     * The app's shared settings, passed in by whoever builds the store.
     */
    public final SettingsStore settingsData;
    public final SharedPreferences preferences;

    public ValueStore(Context context, String name, SettingsStore settingsData) {
        this.context = context;
        this.name = name;
        this.settingsData = settingsData;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The value as stored now.
     */
    public abstract T read();

    /**
     * Emits read() on activation and after each change of any key of the store's file.
     */
    public LiveData<T> observe() {
        return new PreferenceLiveData<>(this.preferences, null, this::read);
    }

    /**
     * Removes every key of the store's file, so read() returns the value of an empty store.
     */
    public void clear() {
        this.preferences.edit().clear().apply();
    }
}

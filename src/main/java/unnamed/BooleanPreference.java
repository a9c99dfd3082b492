/*
 * Keeps one on/off setting under its key in the given shared preferences. Reads fall back to the
 * default while the key is absent, and writes go through apply().
 */
package unnamed;

import android.content.SharedPreferences;

public class BooleanPreference extends TypedPreference<Boolean> {
    public BooleanPreference(SharedPreferences sharedPreferences, String key, boolean defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Boolean read() {
        return this.preferences.getBoolean(this.key, this.defaultValue);
    }

    /**
     * A null value removes the key, so reads fall back to defaultValue.
     */
    @Override
    public void write(Boolean value) {
        if (value == null) {
            clear();
        } else {
            // apply() updates the in-memory value at once and saves to disk in the background.
            this.preferences.edit().putBoolean(this.key, value).apply();
        }
    }
}

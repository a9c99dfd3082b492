/*
 * Stores an Integer under one shared-preferences key and reads defaultValue while the key is
 * absent.
 */
package unnamed;

import android.content.SharedPreferences;

public class IntPreference extends TypedPreference<Integer> {
    public IntPreference(SharedPreferences sharedPreferences, String key, int defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Integer read() {
        return this.preferences.getInt(this.key, this.defaultValue);
    }

    /**
     * A null value removes the key, so reads fall back to defaultValue.
     */
    @Override
    public void write(Integer value) {
        if (value == null) {
            clear();
        } else {
            // apply() updates the in-memory value at once and writes to disk in the background.
            this.preferences.edit().putInt(this.key, value).apply();
        }
    }
}

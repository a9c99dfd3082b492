/*
 * Stores one long under a key in SharedPreferences: reads fall back to defaultValue when the key
 * is absent, and writing null removes the key.
 */
package unnamed;

import android.content.SharedPreferences;

public class LongPreference extends TypedPreference<Long> {
    public LongPreference(SharedPreferences sharedPreferences, String key, long defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Long read() {
        return this.preferences.getLong(this.key, this.defaultValue);
    }

    /**
     * A null value removes the key, so reads fall back to defaultValue.
     */
    @Override
    public void write(Long value) {
        if (value == null) {
            clear();
        } else {
            // apply() updates the in-memory preferences at once, so a following read sees the
            // value, and writes to disk in the background.
            this.preferences.edit().putLong(this.key, value).apply();
        }
    }
}

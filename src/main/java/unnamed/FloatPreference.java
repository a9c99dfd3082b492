/*
 * Keeps one float setting in SharedPreferences under its key; reads give defaultValue while the
 * key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

public class FloatPreference extends TypedPreference<Float> {
    public FloatPreference(SharedPreferences sharedPreferences, String key, float defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Float read() {
        return this.preferences.getFloat(this.key, this.defaultValue);
    }

    /**
     * A null value removes the key, so reads fall back to defaultValue.
     */
    @Override
    public void write(Float value) {
        if (value == null) {
            clear();
        } else {
            // apply updates the in-memory value at once and writes to disk in the background, so a
            // following read already sees it.
            this.preferences.edit().putFloat(this.key, value).apply();
        }
    }
}

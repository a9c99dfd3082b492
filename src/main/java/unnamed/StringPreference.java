/*
 * String preference stored under one SharedPreferences key: read falls back to the default when
 * the key is absent, and write and clear save through apply(), which writes to disk in the
 * background.
 */
package unnamed;

import android.content.SharedPreferences;

public class StringPreference extends TypedPreference<String> {
    public StringPreference(SharedPreferences sharedPreferences, String key, String defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    public void clear() {
        this.preferences.edit().remove(this.key).apply();
    }

    @Override
    public String read() {
        return this.preferences.getString(this.key, this.defaultValue);
    }

    @Override
    public void write(String str) {
        this.preferences.edit().putString(this.key, str).apply();
    }
}

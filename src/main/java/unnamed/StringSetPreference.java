package unnamed;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class StringSetPreference extends TypedPreference<Set<String>> {
    public StringSetPreference(SharedPreferences sharedPreferences, String key, Set<String> defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    /**
     * Returns a copy: the set SharedPreferences hands out must not be modified.
     */
    @Override
    public Set<String> read() {
        Set<String> stored = this.preferences.getStringSet(this.key, this.defaultValue);
        return stored == null ? Collections.emptySet() : new HashSet<>(stored);
    }

    /**
     * Stores a copy, so later changes to the caller's set do not reach the stored one.
     */
    @Override
    public void write(Set<String> value) {
        if (value == null) {
            clear();
        } else {
            this.preferences.edit().putStringSet(this.key, new HashSet<>(value)).apply();
        }
    }
}

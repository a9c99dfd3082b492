package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * AADE key material by key name, one string entry per key in the store's file.
 */
public class AadeKeysStore extends ValueStore<Map<String, String>> {
    public AadeKeysStore(Context context, String name, SettingsStore settingsData) {
        super(context, name, settingsData);
    }

    /**
     * Entries of other types are left out.
     */
    @Override
    public Map<String, String> read() {
        Map<String, String> keys = new HashMap<>();
        for (Map.Entry<String, ?> entry : this.preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                keys.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return keys;
    }
}

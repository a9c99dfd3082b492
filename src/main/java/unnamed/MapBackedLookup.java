/*
 * Resolves string keys against one named map held in a StringMapStore, fetching that map again on
 * every lookup.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class MapBackedLookup implements StringLookup {

    public final StringMapStore store;
    public final String mapKey;

    public MapBackedLookup(StringMapStore store, String mapKey) {
        this.mapKey = mapKey;
        Objects.requireNonNull(store);
        this.store = store;
    }

    @Override
    public final String lookup(String key) {
        Map<String,String> map = (Map<String,String>) this.store.getMaps().get(this.mapKey);
        // Null is returned when the named map is missing or lacks the key, and also when the key
        // maps to null.
        if (map != null && map.containsKey(key)) {
            return (String) map.get(key);
        }
        return null;
    }
}

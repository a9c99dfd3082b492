package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Named string maps, read by MapBackedLookup. */
public class StringMapStore {
    public final Map<String, Map<String, String>> maps = new HashMap<>();

    public Map<String, Map<String, String>> getMaps() {
        return maps;
    }
}

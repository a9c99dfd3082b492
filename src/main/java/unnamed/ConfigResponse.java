package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A configuration response: an entry for each merchant. */
public class ConfigResponse {
    public List<ConfigEntry> entries = new ArrayList<>();

    /** The entry of the given merchant, or null when there is none. */
    public ConfigEntry getEntry(String merchantId) {
        for (ConfigEntry entry : entries) {
            if (merchantId.equals(entry.merchantId)) {
                return entry;
            }
        }
        return null;
    }
}

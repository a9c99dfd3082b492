package unnamed;

import java.util.Set;
import java.util.UUID;

/**
 * Hands out the stored names of secret preferences. A base name is stored under a generated
 * name, base name plus a random suffix, so the base name alone does not find the value in the
 * file. Every generated name is recorded in generatedKeys, which is also how a later call finds
 * it again and how a reset finds what to clear.
 */
public class KeyManager {
    /**
     * Joins the base name and the suffix. It never occurs in a base name, so one base name cannot
     * match another one's generated names.
     */
    public static final String SEPARATOR = "#";

    public final StringSetPreference generatedKeys;

    public KeyManager(StringSetPreference generatedKeys) {
        this.generatedKeys = generatedKeys;
    }

    public static KeyManager create(StringSetPreference generatedKeys) {
        if (generatedKeys == null) {
            throw new IllegalArgumentException("generatedKeys is null");
        }
        return new KeyManager(generatedKeys);
    }

    /**
     * Returns the name recorded for name, generating and recording one on first use. After
     * generatedKeys is cleared the next call generates a new name, so values stored under the
     * old one are no longer reached.
     */
    public synchronized String encodeKey(String name) {
        String prefix = name + SEPARATOR;
        Set<String> keys = generatedKeys.read();
        for (String key : keys) {
            if (key.startsWith(prefix)) {
                return key;
            }
        }
        String key = prefix + UUID.randomUUID().toString().replace("-", "");
        keys.add(key);
        generatedKeys.write(keys);
        return key;
    }
}

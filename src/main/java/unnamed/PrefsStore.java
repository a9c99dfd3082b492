package unnamed;

/** Keeps raw values under a key in the app's shared preferences (those that SettingsStore reads). */
public final class PrefsStore {
    private PrefsStore() {
    }

    /** Stores the value under the key; throws IllegalStateException when it cannot be written. */
    public static void store(String value, String key) {
        if (!new SettingsStore().putStringPreference(key, value)) {
            throw new IllegalStateException("Cannot store " + key);
        }
    }
}

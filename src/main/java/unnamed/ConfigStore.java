package unnamed;

/** Keeps the current configuration state. */
public class ConfigStore {
    public volatile Object state;

    public static Object supplyState(ConfigStore store) {
        return store.state;
    }
}

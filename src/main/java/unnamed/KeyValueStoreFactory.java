package unnamed;

/** VivaTerminalService's config (the graph injects d5j). */
public class KeyValueStoreFactory {
}

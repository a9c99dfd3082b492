package unnamed;

/** Looks a string up by key; null when absent. */
public interface StringLookup {
    String lookup(String key);
}

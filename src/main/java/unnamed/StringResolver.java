package unnamed;

/** Resolves a string by key, given a default the resolver may fall back to. */
public interface StringResolver {
    String resolve(String key, String defaultValue);
}

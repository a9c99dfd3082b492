package unnamed;

/** Resolves a target object to its name; null when it has none. */
public interface TargetResolver {
    String resolveTarget(Object target);
}

package unnamed;

/** A condition checked on demand; call gives its current value. */
@FunctionalInterface
public interface Condition<T> {
    T call();
}

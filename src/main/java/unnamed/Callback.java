package unnamed;

/** Receives one value, e.g. the outcome of an operation. */
@FunctionalInterface
public interface Callback<T> {
    void call(T value);
}

package unnamed;

/** Receives one value. */
@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T value);
}

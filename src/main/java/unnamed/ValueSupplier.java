package unnamed;

/** Supplies a value on demand, such as the feature-flag values. */
public interface ValueSupplier {
    Object get();
}

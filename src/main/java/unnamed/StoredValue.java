package unnamed;

/** A value of type T kept in storage, as built by a ValueStoreFactory. */
public interface StoredValue<T> {
}

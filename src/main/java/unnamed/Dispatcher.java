package unnamed;

/** Runs the storage work of a StoredValue. */
public interface Dispatcher {
}

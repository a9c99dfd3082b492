package unnamed;

/** A stream of events of type T, as offered by RetryingScope.retryFlow. */
public interface EventFlow<T> {
}

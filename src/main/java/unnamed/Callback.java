package unnamed;

/** Receives one value, e.g. the outcome of an operation. */
@FunctionalInterface
public interface Callback<T> {
    void call(T value);

    /** The same as call, for Kotlin callers that call the callback as a function. */
    default void invoke(T value) {
        call(value);
    }

    /** The same as call: the name the API client's callers use. */
    default void onResult(T value) {
        call(value);
    }
}
